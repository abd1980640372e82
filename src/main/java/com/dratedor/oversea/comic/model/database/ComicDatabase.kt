package com.dratedor.oversea.comic.model.database

import androidx.room.RoomDatabase
import com.dratedor.oversea.comic.model.database.dao.HistoryDao

abstract class ComicDatabase : RoomDatabase() {

    // Created once on first access and reused afterwards
    val historyDao: HistoryDao by lazy { createHistoryDao() }

    abstract fun createHistoryDao(): HistoryDao
}
