package com.dratedor.oversea.comic.ui.home.waitfree.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wait-free detail shows the comic and its chapters from the backend. */
@RunWith(RobolectricTestRunner::class)
class WaitFreeDetailTest : BackendTest() {
    private fun open(): WaitFreeComicDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WaitFreeComicDetailActivity::class.java).putExtra("comicId", "101")
        return Robolectric.buildActivity(WaitFreeComicDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheComicAndItsChapters() {
        val screen = open().window.decorView
        waitFor { texts(screen).containsAll(listOf("Moonlit Blade", "Eclipse")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Moonlit Blade", "Eclipse")))
    }

    /** Coins unlock a chapter still waiting: the backend holds it bought and its row no longer shows the wait. */
    @Test
    fun coinsUnlockAWaitingChapterAndItsRowShowsIt() {
        val user = server.store().userByToken(signInVisitor("wait-free-unlock").accessToken)!!
        user.gold = 100
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chapter_list)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Night Watch" in texts(it) } }
        waitFor { row() != null }
        assertTrue(row()!!.findViewById<View>(R.id.wait_unlock_group).visibility == View.VISIBLE)
        row()!!.findViewById<View>(R.id.content_layout).performClick()
        waitFor { activity.findViewById<View?>(R.id.tv_unlock_use_gold) != null }
        activity.findViewById<View>(R.id.tv_unlock_use_gold).performClick()
        waitFor { "10103" in user.owned && row()?.findViewById<View>(R.id.wait_unlock_group)?.visibility == View.GONE }
        assertTrue("10103" in user.owned)
        assertFalse(row()!!.findViewById<View>(R.id.wait_unlock_group).visibility == View.VISIBLE)
    }
}
