/*
 * Holds the app-wide ComicDatabase built over comic.db by init, which must run before
 * comicDatabase is read.
 */
package com.dratedor.oversea.comic.model.database

import androidx.room.Room
import base.AppContext

object DBManager {
    private const val DB_NAME = "comic.db"
    lateinit var comicDatabase: ComicDatabase

    fun init() {
        val context = AppContext.app.applicationContext
        comicDatabase =
            Room.databaseBuilder(context, ComicDatabase::class.java, DB_NAME).build()
    }

}
