package com.dratedor.oversea.comic.ui.home.waitfree.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import stubserver.Store.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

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

    /** Taps "unlock with gold" on the waiting chapter's row, the reader holding [gold]. */
    private fun unlockWithGold(device: String, gold: Int): Pair<() -> View?, User> {
        val user = server.store().userByToken(signInVisitor(device).accessToken)!!
        user.gold = gold
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chapter_list)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Night Watch" in texts(it) } }
        waitFor { row() != null }
        assertTrue(row()!!.findViewById<View>(R.id.wait_unlock_group).visibility == View.VISIBLE)
        row()!!.findViewById<View>(R.id.content_layout).performClick()
        waitFor { activity.findViewById<View?>(R.id.tv_unlock_use_gold) != null }
        activity.findViewById<View>(R.id.tv_unlock_use_gold).performClick()
        return row to user
    }

    /** Coins unlock a chapter still waiting: the backend holds it bought and its row no longer shows the wait. */
    @Test
    fun coinsUnlockAWaitingChapterAndItsRowShowsIt() {
        val (row, user) = unlockWithGold("wait-free-unlock", 100)
        waitFor { "10103" in user.owned && row()?.findViewById<View>(R.id.wait_unlock_group)?.visibility == View.GONE }
        assertTrue("10103" in user.owned)
        assertFalse(row()!!.findViewById<View>(R.id.wait_unlock_group).visibility == View.VISIBLE)
    }

    /** Too little gold (10 for a chapter of 30): the backend refuses and the reader is told so. */
    @Test
    fun tooLittleGoldIsSaid() {
        val (_, user) = unlockWithGold("wait-free-poor", 10)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Not enough gold for this chapter", ShadowToast.getTextOfLatestToast())
        assertFalse("10103" in user.owned)
    }
}
