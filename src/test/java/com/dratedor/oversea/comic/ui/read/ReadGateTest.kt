package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A locked chapter opened directly asks to pay; too little gold is said; the auto-buy box is stored on the backend. */
@RunWith(RobolectricTestRunner::class)
class ReadGateTest : BackendTest() {
    private fun openLocked(): ReadActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "103").putExtra("chapter_id", "10302")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        assertTrue("no pay dialog", waitFor { activity.payDialog.isShow })
        return activity
    }

    @Test
    fun lockedChapterOpenedDirectlyAsksForGold() {
        signInVisitor("gate-poor")
        openLocked().payDialog.binding.tvUseCoin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not enough gold for this chapter", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun autoBuyBoxIsStored() {
        val user = signInVisitor("gate-auto")
        openLocked().payDialog.binding.viewAutoBuy.performClick()
        assertTrue(waitFor { server.store().users[user.id]!!.autoBuy })
    }
}
