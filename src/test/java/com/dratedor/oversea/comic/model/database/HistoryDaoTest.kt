/*
 * Checks the history DAO against the Room database that DBManager.init builds. Every DAO call goes
 * through io, which submits it to a new single-thread executor and blocks until its result comes
 * back.
 */
package com.dratedor.oversea.comic.model.database

import base.AppContext
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** Reading history: one row per comic and user, newest first, kept apart between users. */
@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {
    // Room refuses the main thread
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun historyIsKeptPerUserAndComicNewestFirst() {
        AppContext.app = RuntimeEnvironment.getApplication()
        DBManager.init()
        val dao = DBManager.comicDatabase.historyDao
        io {
            dao.insert(ComicEntity(101, chapterId = "10101", userid = "u1", updateTime = 1))
            dao.insert(ComicEntity(102, chapterId = "10201", userid = "u1", updateTime = 2))
            dao.insert(ComicEntity(101, chapterId = "10105", userid = "u2", updateTime = 3))
            // Comic 101 is inserted twice for u1 (chapter 10101 at time 1, then 10103 at time 4).
            // Only the later row remains, and its time 4 puts 101 ahead of 102 at time 2.
            dao.insert(ComicEntity(101, chapterId = "10103", userid = "u1", updateTime = 4))
        }
        assertEquals(listOf(101, 102), io { dao.getReadHistoryList("u1")!!.map { it.comicId } })
        assertEquals("10103", io { dao.getReadHistory("u1", 101)!!.chapterId })
        // u1's second insert for comic 101 leaves u2's row for the same comic untouched.
        assertEquals("10105", io { dao.getReadHistory("u2", 101)!!.chapterId })
        io { dao.delete(dao.getReadHistory("u1", 101)!!) }
        assertNull(io { dao.getReadHistory("u1", 101) })
        // Deleting u1's row for comic 101 removes only that row; u2's stays.
        assertEquals("10105", io { dao.getReadHistory("u2", 101)!!.chapterId })
    }
}
