/*
 * shelf(page) opens the main screen, switches to the shelf tab, and moves the shelf's pager to a
 * page: 0 is history, 1 is collect. Collect-page tests set follows directly on the user's
 * server-store record. History tests either read comics through ReadActivity or insert rows into
 * the history table on a separate thread. The paging test adds 23 ids to the server's catalog by
 * reflection and removes them in finally. editSelectAllDelete runs the edit, select-all and delete
 * steps shared by the two edit-mode tests.
 */
package com.dratedor.oversea.comic.ui.home.shelf

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The shelf tab: the collect page lists the comics followed on the backend, the history page the comics read and the last one's tip. */
@RunWith(RobolectricTestRunner::class)
class ShelfTest : BackendTest() {
    /**
     * The visitor's token is looked up in the server store, so callers get the backend's record of
     * the user and can change its follows.
     */
    private fun signIn() = server.store().userByToken(signInVisitor("shelf-test").accessToken)!!

    private fun shelf(page: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_shelf_ic
        // The fragment is matched by its simple class name.
        val shelf = activity.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ShelfFragment" }
        // The shelf's view exists only after the tab switch has been carried out, so the pager is
        // looked up once it does.
        waitFor { shelf.view != null }
        shelf.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
        return activity
    }

    @Test
    fun collectPageShowsTheComicsFollowedOnTheBackend() {
        // The follow is written straight to the backend record before the page loads, so the first
        // load must already show it.
        signIn().follows["103"] = System.currentTimeMillis()
        val activity = shelf(1)
        waitFor { activity.findViewById<View?>(R.id.collect_recycler_view)?.let { "Star Courier" in texts(it) } == true }
        val texts = texts(activity.findViewById(R.id.collect_recycler_view))
        assertTrue(texts.toString(), "Star Courier" in texts)
    }

    /** On an empty shelf a pull up renews the liked comics (a comic followed meanwhile leaves them), a pull down lists it. */
    @Test
    fun collectPagePullsUpTheLikedComicsAndDownTheFollowedOnes() {
        // Its own device name keeps this visitor apart from the one signIn() uses.
        val user = server.store().userByToken(signInVisitor("shelf-pulls").accessToken)!!
        val activity = shelf(1)
        val liked = { activity.findViewById<View?>(R.id.collect_recommend_recycler_view)?.let { texts(it) }.orEmpty() }
        assertTrue(liked().toString(), waitFor { "Moonlit Blade" in liked() })
        // Comic 101 is followed only after the liked list has shown it. The pull up below must
        // then drop it.
        user.follows["101"] = System.currentTimeMillis()
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.collect_refresh_layout)
        // autoLoadMore() returns true once it has started a load; false would mean the layout
        // refused.
        assertTrue(layout.autoLoadMore())
        assertTrue(liked().toString(), waitFor { liked().isNotEmpty() && "Moonlit Blade" !in liked() })
        // Inside waitFor, autoRefresh() is retried until the layout accepts, since it refuses
        // while the previous load is still running.
        assertTrue(waitFor { layout.autoRefresh() })
        assertTrue(waitFor { "Moonlit Blade" in texts(activity.findViewById(R.id.collect_recycler_view)) })
    }

    /** 23 follows: the page shows 20, a pull up adds the last 3, another pull up adds none. */
    @Test
    fun collectPagePullsUpTheNextPageOfFollows() {
        // The catalog holds 6 comics; 23 more ids stand for comic 101 while this test runs.
        val catalog = server.javaClass.getDeclaredField("catalog").apply { isAccessible = true }.get(server)
        // The catalog's map is read by reflection as Any, so the cast cannot be checked.
        @Suppress("UNCHECKED_CAST")
        val byId = catalog.javaClass.getDeclaredField("comicById").apply { isAccessible = true }.get(catalog) as MutableMap<String, Any>
        // it + 100 gives 101 to 123, and the "9" prefix turns them into ids "9101" to "9123".
        val ids = (1..23).map { "9${it + 100}" }
        // Each new id maps to comic 101's own entry, so every follow resolves to a real comic.
        ids.forEach { byId[it] = byId["101"]!! }
        try {
            val user = server.store().userByToken(signInVisitor("shelf-paging").accessToken)!!
            // Following all 23 ids makes the collect list span two pages.
            ids.forEach { user.follows[it] = System.currentTimeMillis() }
            val activity = shelf(1)
            val rows = { activity.findViewById<RecyclerView?>(R.id.collect_recycler_view)?.adapter?.itemCount ?: 0 }
            // The first load shows 20 rows, so the remaining 3 are left for the first pull up.
            assertTrue(waitFor { rows() == 20 })
            val layout = activity.findViewById<SmartRefreshLayout>(R.id.collect_refresh_layout)
            assertTrue(layout.autoLoadMore())
            assertTrue(rows().toString(), waitFor { rows() == 23 })
            // The third pull still has to be accepted. The next line waits for it to finish before
            // counting.
            assertTrue(waitFor { layout.autoLoadMore() })
            waitFor { !layout.isLoading }
            // The count stays at 23, so the empty last page adds no rows.
            assertEquals(23, rows())
        } finally {
            // Removing the ids in finally gives later tests the catalog back without them, even
            // when an assertion above failed.
            ids.forEach { byId.remove(it) }
        }
    }

    /** Two comics read in turn are listed on the history page at once, the latest first. */
    @Test
    fun historyPageListsTheComicsJustRead() {
        signIn()
        val activity = shelf(0)
        val titles = { activity.findViewById<View?>(R.id.history_recycler_view)?.let { texts(it) }.orEmpty() }
        // Comic 102 is read first and 105 second, so 105's entry is the latest.
        read("102")
        read("105")
        assertTrue(titles().toString(), waitFor { titles().containsAll(listOf("Cafe on Maple Street", "Pocket Dragon Academy")) })
        // "Pocket Dragon Academy" is comic 105's title; a lower index means it is listed first.
        assertTrue(titles().indexOf("Pocket Dragon Academy") < titles().indexOf("Cafe on Maple Street"))
    }

    /** Reads the first chapter of [comic] and leaves the reader. */
    private fun read(comic: String) {
        // The chapter id is the comic id plus "01"; for example, "102" gives "10201".
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", comic).putExtra("chapter_id", comic + "01")
        val reader = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        // The reader must have both the comic and the current content before it is scrolled.
        waitFor { reader.get().comic != null && reader.get().currentContent != null }
        // the page read is saved once the reader stops scrolling
        reader.get().binding.readView.smoothScrollToPosition(1)
        // A non-empty lastContentId marks that the page read has been recorded.
        waitFor { reader.get().lastContentId.isNotEmpty() }
        // stopped, not destroyed: a reader destroyed at once would cancel the save still under way
        reader.pause().stop()
    }

    @Test
    fun historyTipNamesTheFirstComicReadWhileTheShelfWasHidden() {
        signIn()
        val activity = shelf(0)
        // Waits until the tip view exists, so the history page is built before the shelf is
        // hidden.
        waitFor { activity.findViewById<View?>(R.id.tv_history_tip) != null }
        // Switching to home hides the shelf, so the read below happens while the shelf is hidden.
        activity.binding.navView.selectedItemId = R.id.nav_home_ic
        read("102")
        activity.binding.navView.selectedItemId = R.id.nav_shelf_ic
        val tip = activity.findViewById<TextView>(R.id.tv_history_tip)
        // Only the start of the tip is checked, since the text after the comic's name can vary.
        assertTrue(tip.text.toString(), waitFor { tip.text.startsWith("Last read: Cafe on Maple Street") })
    }

    @Test
    fun historyPageShowsTheComicsRead() {
        val user = signIn()
        // The row belongs to the signed-in user's id. updateTime 1 is its stored update time.
        val read = ComicEntity(106, comicName = "Tide Runner", chapterId = "10602", chapterName = "Paddle Out", userid = user.id, updateTime = 1)
        // The insert runs on its own thread, and get() blocks until it is done, so the row exists
        // before the shelf loads.
        Executors.newSingleThreadExecutor().submit { DBManager.comicDatabase.historyDao.insert(read) }.get()
        val activity = shelf(0)
        waitFor { activity.findViewById<View?>(R.id.history_recycler_view)?.let { "Tide Runner" in texts(it) } == true }
        val texts = texts(activity.findViewById(R.id.history_recycler_view))
        assertTrue(texts.toString(), "Tide Runner" in texts)
        val tip = activity.findViewById<TextView>(R.id.tv_history_tip)
        // The tip names the comic and then, after a comma, its chapter.
        assertTrue(tip.text.toString(), waitFor { tip.text.toString() == "Last read: Tide Runner, Paddle Out" })
    }

    /** Edit, select all, delete: the rows show check marks, the removal reaches [gone], and the page leaves edit mode. */
    private fun editSelectAllDelete(activity: MainActivity, list: Int, check: Int, selectAll: Int, delete: Int, gone: () -> Boolean) {
        // The edit toggle is shared by both shelf pages, so its label is checked after the delete.
        val edit = activity.findViewById<TextView>(R.id.shelf_edit)
        waitFor { edit.isShown }
        edit.performClick()
        // The check marks appear only once edit mode is on, so waiting for one confirms the click
        // took effect.
        waitFor { activity.findViewById<View>(list).findViewById<View>(check).isShown }
        assertTrue(activity.findViewById<View>(list).findViewById<View>(check).isShown)
        activity.findViewById<View>(selectAll).performClick()
        activity.findViewById<View>(delete).performClick()
        assertTrue(waitFor(gone))
        // The label returning to "Edit" shows the page has left edit mode.
        assertEquals("Edit", edit.text.toString())
        // The delete control is hidden again once edit mode is left.
        assertFalse(activity.findViewById<View>(delete).isShown)
    }

    @Test
    fun collectEditModeRemovesTheCheckedComics() {
        val user = signIn()
        // Two follows, 103 and 106, so select-all has more than one row to remove.
        user.follows["103"] = System.currentTimeMillis()
        user.follows["106"] = System.currentTimeMillis()
        val activity = shelf(1)
        waitFor { activity.findViewById<View?>(R.id.collect_recycler_view)?.let { "Tide Runner" in texts(it) } == true }
        editSelectAllDelete(activity, R.id.collect_recycler_view, R.id.check_status_view, R.id.select_all_layout, R.id.v_mark_delete) {
            // The delete has to reach both places: the backend's follow map must be empty, and the
            // list must no longer show "Star Courier".
            user.follows.isEmpty() && "Star Courier" !in texts(activity.findViewById(R.id.collect_recycler_view))
        }
    }

    @Test
    fun historyEditModeDeletesTheCheckedComics() {
        val user = signIn()
        val read = ComicEntity(106, comicName = "Tide Runner", chapterId = "10602", chapterName = "Paddle Out", userid = user.id, updateTime = 1)
        val dao = DBManager.comicDatabase.historyDao
        // The history row is inserted the same way as in historyPageShowsTheComicsRead, so the
        // page has something to delete.
        Executors.newSingleThreadExecutor().submit { dao.insert(read) }.get()
        val activity = shelf(0)
        waitFor { activity.findViewById<View?>(R.id.history_recycler_view)?.let { "Tide Runner" in texts(it) } == true }
        editSelectAllDelete(activity, R.id.history_recycler_view, R.id.iv_check_status, R.id.ll_check_all, R.id.tv_history_delete) {
            "Tide Runner" !in texts(activity.findViewById(R.id.history_recycler_view))
        }
        // The table is read back on its own thread. A null or empty result both count as every row
        // having been deleted.
        assertTrue(Executors.newSingleThreadExecutor().submit<Boolean> { dao.getReadHistoryList(user.id).isNullOrEmpty() }.get())
    }
}
