package com.dratedor.oversea.comic.ui.home.shelf

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.home.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The shelf tab: the collect page lists the comics followed on the backend, the history page the comics read. */
@RunWith(RobolectricTestRunner::class)
class ShelfTest : BackendTest() {
    private fun signIn() = server.store().userByToken(signInVisitor("shelf-test").accessToken)!!

    private fun shelf(page: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_shelf_ic
        val shelf = activity.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ShelfFragment" }
        waitFor { shelf.view != null }
        shelf.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
        return activity
    }

    @Test
    fun collectPageShowsTheComicsFollowedOnTheBackend() {
        signIn().follows["103"] = System.currentTimeMillis()
        val activity = shelf(1)
        waitFor { activity.findViewById<View?>(R.id.collect_recycler_view)?.let { "Star Courier" in texts(it) } == true }
        val texts = texts(activity.findViewById(R.id.collect_recycler_view))
        assertTrue(texts.toString(), "Star Courier" in texts)
    }

    @Test
    fun historyPageShowsTheComicsRead() {
        val user = signIn()
        val read = ComicEntity(106, comicName = "Tide Runner", chapterId = "10602", chapterName = "Paddle Out", userid = user.id, updateTime = 1)
        Executors.newSingleThreadExecutor().submit { DBManager.comicDatabase.historyDao.insert(read) }.get()
        val activity = shelf(0)
        waitFor { activity.findViewById<View?>(R.id.history_recycler_view)?.let { "Tide Runner" in texts(it) } == true }
        val texts = texts(activity.findViewById(R.id.history_recycler_view))
        assertTrue(texts.toString(), "Tide Runner" in texts)
    }
}
