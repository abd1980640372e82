/*
 * Stores and reads per-user comic reading history in the comic_history table through Room's
 * low-level statement API. Each write goes through write, which wraps one adapter call in a
 * transaction. The adapters share bindColumns and bindKey, so argument order in every SQL string
 * must match those helpers. Reads go through read, which maps cursor rows to ComicEntity by column
 * name and always closes the cursor and releases the statement.
 */
package com.dratedor.oversea.comic.model.database.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

// Written by hand in place of the code the Room compiler generates for HistoryDao (the build runs
// no annotation processor). Table and columns as ComicDatabase_Impl creates them from ComicEntity.
class HistoryDao_Impl(private val __db: RoomDatabase) : HistoryDao {

    /**
     * Used by insert: with OR REPLACE, a row clashing with an existing key is replaced, so saving
     * the same comic for the same user twice leaves one row with the newer values.
     */
    private val __insertionAdapterOfComicEntity: EntityInsertionAdapter<ComicEntity> = insertionAdapter("INSERT OR REPLACE")

    /**
     * Used by insertAll: OR ABORT makes a key clash throw. The exception leaves write before
     * setTransactionSuccessful, so the whole list is rolled back.
     */
    private val __insertionAdapterOfComicEntity_1: EntityInsertionAdapter<ComicEntity> = insertionAdapter("INSERT OR ABORT")

    private val __deletionAdapterOfComicEntity = object : EntityDeletionOrUpdateAdapter<ComicEntity>(__db) {
        override fun createQuery(): String = "DELETE FROM `comic_history` WHERE `comicId` = ? AND `userid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ComicEntity) = bindKey(statement, 1, entity)
    }

    private val __updateAdapterOfComicEntity = object : EntityDeletionOrUpdateAdapter<ComicEntity>(__db) {
        // The nine SET arguments come first and the WHERE key takes arguments 10 and 11, matching
        // bindColumns followed by bindKey at 10. If no row matches, nothing changes.
        override fun createQuery(): String = "UPDATE OR ABORT `comic_history` SET `comicId` = ?,`comicName` = ?,`comicCover` = ?,`userid` = ?,`chapterId` = ?,`chapterName` = ?,`chapterPosition` = ?,`chapterCount` = ?,`updateTime` = ? WHERE `comicId` = ? AND `userid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ComicEntity) {
            bindColumns(statement, entity)
            bindKey(statement, 10, entity)
        }
    }

    /**
     * Both insert adapters share this statement and differ only in the conflict verb. The column
     * order here is the order bindColumns binds, arguments 1 to 9.
     */
    private fun insertionAdapter(verb: String) = object : EntityInsertionAdapter<ComicEntity>(__db) {
        override fun createQuery(): String = "$verb INTO `comic_history` (`comicId`,`comicName`,`comicCover`,`userid`,`chapterId`,`chapterName`,`chapterPosition`,`chapterCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ComicEntity) = bindColumns(statement, entity)
    }

    override fun insert(entity: ComicEntity) = write { __insertionAdapterOfComicEntity.insert(entity) }

    override fun update(entity: ComicEntity) = write { __updateAdapterOfComicEntity.handle(entity) }

    override fun delete(entity: ComicEntity) = write { __deletionAdapterOfComicEntity.handle(entity) }

    override fun deleteList(entity: List<ComicEntity>) = write { __deletionAdapterOfComicEntity.handleMultiple(entity) }

    override fun insertAll(entity: List<ComicEntity>) = write { __insertionAdapterOfComicEntity_1.insert(entity) }

    override fun getReadHistoryList(userid: String): List<ComicEntity>? {
        // Returns an empty list rather than null when the user has no rows. Newest updateTime
        // comes first, and SQLite puts NULL updateTime rows last in descending order.
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM comic_history WHERE userid = ? ORDER BY updateTime DESC", 1)
        _statement.bindString(1, userid)
        return read(_statement)
    }

    override fun getReadHistory(userid: String, comicId: Int): ComicEntity? {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM comic_history WHERE userid = ? AND comicId = ? ", 2)
        _statement.bindString(1, userid)
        _statement.bindLong(2, comicId.toLong())
        // firstOrNull yields null when no row matches this comicId and userid.
        return read(_statement).firstOrNull()
    }

    // Each write runs in its own transaction, off the main thread.
    private fun write(block: () -> Unit) {
        // Rejects a blocking call from within a suspending Room transaction. If block throws,
        // endTransaction runs without the success mark, the writes roll back, and the exception
        // still reaches the caller.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            block()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    private fun bindColumns(statement: SupportSQLiteStatement, entity: ComicEntity) {
        // Argument indices follow the INSERT column list and the UPDATE SET clause. comicId is
        // bound without a null check, while the other columns go through null-aware helpers.
        statement.bindLong(1, entity.comicId.toLong())
        bindText(statement, 2, entity.comicName)
        bindText(statement, 3, entity.comicCover)
        bindText(statement, 4, entity.userid)
        bindText(statement, 5, entity.chapterId)
        bindText(statement, 6, entity.chapterName)
        bindNumber(statement, 7, entity.chapterPosition?.toLong())
        bindNumber(statement, 8, entity.chapterCount?.toLong())
        bindNumber(statement, 9, entity.updateTime)
    }

    // The primary key (comicId, userid) from the given argument index on.
    private fun bindKey(statement: SupportSQLiteStatement, index: Int, entity: ComicEntity) {
        // For example, delete passes 1 and fills arguments 1 and 2, while update passes 10 and
        // fills 10 and 11 after the nine SET arguments.
        statement.bindLong(index, entity.comicId.toLong())
        bindText(statement, index + 1, entity.userid)
    }

    /**
     * bindString and bindLong take no null, so a null value is bound as SQL NULL instead.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) =
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)

    private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Long?) =
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)

    private fun read(_statement: RoomSQLiteQuery): List<ComicEntity> {
        __db.assertNotSuspendingTransaction()
        // false keeps the cursor uncopied, and null passes no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Looking up indices by name keeps the mapping right whatever order SELECT * returns
            // the columns in. A missing column throws IllegalArgumentException before any row is
            // read.
            val _cursorIndexOfComicId: Int = getColumnIndexOrThrow(_cursor, "comicId")
            val _cursorIndexOfComicName: Int = getColumnIndexOrThrow(_cursor, "comicName")
            val _cursorIndexOfComicCover: Int = getColumnIndexOrThrow(_cursor, "comicCover")
            val _cursorIndexOfUserid: Int = getColumnIndexOrThrow(_cursor, "userid")
            val _cursorIndexOfChapterId: Int = getColumnIndexOrThrow(_cursor, "chapterId")
            val _cursorIndexOfChapterName: Int = getColumnIndexOrThrow(_cursor, "chapterName")
            val _cursorIndexOfChapterPosition: Int = getColumnIndexOrThrow(_cursor, "chapterPosition")
            val _cursorIndexOfChapterCount: Int = getColumnIndexOrThrow(_cursor, "chapterCount")
            val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
            val _result: MutableList<ComicEntity> = ArrayList<ComicEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                // checked is @Ignore: not stored, so a loaded entity starts unchecked.
                _result.add(ComicEntity(
                    _cursor.getInt(_cursorIndexOfComicId),
                    if (_cursor.isNull(_cursorIndexOfComicName)) null else _cursor.getString(_cursorIndexOfComicName),
                    if (_cursor.isNull(_cursorIndexOfComicCover)) null else _cursor.getString(_cursorIndexOfComicCover),
                    if (_cursor.isNull(_cursorIndexOfUserid)) null else _cursor.getString(_cursorIndexOfUserid),
                    if (_cursor.isNull(_cursorIndexOfChapterId)) null else _cursor.getString(_cursorIndexOfChapterId),
                    if (_cursor.isNull(_cursorIndexOfChapterName)) null else _cursor.getString(_cursorIndexOfChapterName),
                    if (_cursor.isNull(_cursorIndexOfChapterPosition)) null else _cursor.getInt(_cursorIndexOfChapterPosition),
                    if (_cursor.isNull(_cursorIndexOfChapterCount)) null else _cursor.getInt(_cursorIndexOfChapterCount),
                    if (_cursor.isNull(_cursorIndexOfUpdateTime)) null else _cursor.getLong(_cursorIndexOfUpdateTime)
                ))
            }
            return _result
        } finally {
            // Runs on success and on failure. The cursor is closed and the statement goes back to
            // Room's shared pool, so it must not be used afterwards.
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        /**
         * No type converters are declared, because every column is bound as text or an integer.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
