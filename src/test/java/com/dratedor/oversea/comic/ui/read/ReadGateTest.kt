package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.model.ComicContent
import com.drake.brv.utils.models
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A locked chapter opened directly asks to pay; too little gold is said; the VIP package checked is ordered (with no pay channel the desk says so); the auto-buy box is stored on the backend and buys only the chapter opened. */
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
    fun openVipNowMakesAnOrder() {
        val user = signInVisitor("gate-vip")
        val activity = openLocked()
        // The dialog lists the VIP packages; the one a tap checks is ordered.
        val list = activity.payDialog.binding.rvVipPackage
        assertTrue(waitFor { list.childCount == 2 })
        assertTrue(texts(list.getChildAt(1)).toString(),
            texts(list.getChildAt(1)).containsAll(listOf("VIP 1 year", "365 days", "Every paid chapter", "$588000", "$399000")))
        list.getChildAt(1).findViewById<View>(R.id.item_vip_package_root).performClick()
        activity.payDialog.binding.tvPay.performClick()
        // Several pay channels: the cashier desk opens, and its pay button pays on the first.
        val desk = { activity.window.decorView.findViewById<View>(R.id.rv_cashier_desk) }
        assertTrue(waitFor { desk() != null })
        (desk().parent as View).findViewById<View>(R.id.tv_pay).performClick()
        assertTrue(waitFor { server.store().orders.values.any { it.userId == user.id } })
        assertEquals("vip_365", server.store().orders.values.single { it.userId == user.id }.productId)
    }

    @Test
    fun openVipNowWithNoPayChannelsSaysSo() {
        signInVisitor("gate-no-channel")
        server.store().noPayChannels = true
        try {
            val activity = openLocked()
            assertTrue(waitFor { activity.payDialog.binding.rvVipPackage.childCount == 2 })
            activity.payDialog.binding.tvPay.performClick()
            val none = { activity.window.decorView.findViewById<View>(R.id.tv_no_pay_method) }
            assertTrue("desk", waitFor { none() != null })
            assertTrue(texts(none().parent as View).containsAll(listOf("No payment method available", "Feedback")))
        } finally {
            server.store().noPayChannels = false
        }
    }

    @Test
    fun autoBuyBoxIsStored() {
        val user = signInVisitor("gate-auto")
        openLocked().payDialog.binding.viewAutoBuy.performClick()
        assertTrue(waitFor { server.store().users[user.id]!!.autoBuy })
    }

    /** Auto-buy with 60 gold: opening 10302 buys only it (25 gold); the pull up into 10303 buys that one and shows it. */
    @Test
    fun autoBuyBuysOnlyTheChapterOpened() {
        val user = signInVisitor("gate-autobuy")
        val held = server.store().users[user.id]!!.apply { gold = 60; autoBuy = true }
        signIn(user.copy(score = 60, autoBuy = 1))
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "103").putExtra("chapter_id", "10302")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.currentContent?.id == "10302" && AppConfigHolder.user?.score == 35 })
        assertEquals(35, held.gold)
        assertFalse(held.owned.toString(), "10303" in held.owned)
        assertTrue(activity.binding.smartRefreshLayout.autoLoadMore())
        assertTrue(waitFor { activity.binding.readView.models.orEmpty().any { (it as ComicContent).id == "10303" } })
        assertEquals(10, held.gold)
    }

    /** Signed out, a pull up towards a locked chapter asks to sign in, and again after the prompt is closed. */
    @Test
    fun signedOutPullUpAsksToSignInEachTime() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "103").putExtra("chapter_id", "10301")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitFor { activity.currentContent?.id == "10301" && activity.chapterList != null }
        assertTrue(activity.binding.smartRefreshLayout.autoLoadMore())
        assertTrue(waitFor { activity.loginDialog.isShow })
        activity.loginDialog.dismiss()
        assertTrue(waitFor { activity.binding.smartRefreshLayout.autoLoadMore() })
        assertTrue(waitFor { activity.loginDialog.isShow })
    }
}
