/*
 * Room data access for reading-history rows in comic_history, where each row is one comic for one
 * user.
 */
package com.dratedor.oversea.comic.model.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

@Dao
interface HistoryDao {

    /**
     * A row with the same comicId and userid is replaced, so reading a comic again refreshes its
     * entry rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ComicEntity)

    @Update
    fun update(entity: ComicEntity)

    @Delete
    fun delete(entity: ComicEntity)

    @Delete
    fun deleteList(entity: List<ComicEntity>)

    @Insert
    fun insertAll(entity: List<ComicEntity>)

    /**
     * Newest first; in SQLite, rows with a null updateTime sort last in descending order.
     */
    @Query("SELECT * FROM comic_history WHERE userid = :userid ORDER BY updateTime DESC")
    fun getReadHistoryList(userid:String): List<ComicEntity>?

    @Query("SELECT * FROM comic_history WHERE userid = :userid AND comicId = :comicId ")
    fun getReadHistory(userid: String,comicId:Int): ComicEntity?

}
