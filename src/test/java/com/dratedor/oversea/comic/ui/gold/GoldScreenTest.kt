package com.dratedor.oversea.comic.ui.gold

import com.drake.brv.utils.models
import android.os.Looper
import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The gold screen shows the balance and the gold packs from the backend; buying one (or the first-charge offer) hands its order to billing; help opens. */
@RunWith(RobolectricTestRunner::class)
class GoldScreenTest : BackendTest() {
    /** A visitor holding 37 gold taps "100 Gold" on Google Play; returns the screen and the order it made. */
    private fun buyGold(device: String): Pair<GoldActivity, stubserver.Store.Order> {
        val user = signInVisitor(device)
        server.store().users[user.id]!!.gold = 37
        val activity = Robolectric.buildActivity(GoldActivity::class.java).setup().get()
        val list = activity.binding.rvGoldPoyItemList
        waitFor { "37" in texts(activity.window.decorView) && !list.models.isNullOrEmpty() }
        assertTrue(list.models!!.all { (it as CashierDeskItem).productDetail?.type == 2 })
        val row = list.models!!.indexOfFirst { (it as CashierDeskItem).productId == "gold_100" && it.type == "GooglePay" }
        list.scrollToPosition(row)
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        val rowView = list.findViewHolderForAdapterPosition(row)!!.itemView
        assertTrue(texts(rowView).toString(), "100 Gold · $15000 · Google Play" in texts(rowView))
        rowView.performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        return activity to server.store().orders.values.single { it.userId == user.id }
    }

    @Test
    fun aGoldPackOrderGoesToBillingAndStaysUnpaid() {
        val (activity, order) = buyGold("gold-device")
        assertEquals("gold_100", order.productId)
        // Billing ends the session (unpaid here), which closes the loading popup.
        assertTrue(waitFor { !activity.loadingDialog.isShow })
        assertFalse(order.paid)
        assertEquals(37, server.store().users[order.userId]!!.gold)
    }

    @Test
    fun aPaidOrderShowsThePayResult() {
        val (activity, order) = buyGold("gold-paid-device")
        order.paid = true
        assertTrue(waitFor { "You got 110 gold coins" in texts(activity.window.decorView) })
        assertEquals(147, server.store().users[order.userId]!!.gold)
        // The reader stays signed in, and the page shows the new balance.
        assertTrue(waitFor { "147" in texts(activity.window.decorView) })
        awaitCalls()
        assertEquals(order.userId, AppConfigHolder.user?.id)
    }

    @Test
    fun theFirstChargePopupBuysItsOffer() {
        val user = signInVisitor("gold-first-device")
        val activity = Robolectric.buildActivity(GoldActivity::class.java).setup().get()
        val pay = { activity.window.decorView.findViewById<View>(R.id.tv_gold_new_user_pay) }
        assertTrue(waitFor { pay() != null && activity.items.isNotEmpty() })
        pay().performClick()
        assertTrue(waitFor { server.store().orders.values.any { it.userId == user.id } })
        assertEquals("gold_first", server.store().orders.values.single { it.userId == user.id }.productId)
    }

    @Test
    fun theHelpIconOpensTheGoldHelp() {
        signInVisitor("gold-help-device")
        val activity = Robolectric.buildActivity(GoldActivity::class.java).setup().get()
        // The icon drops taps within 500 ms of the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.ivGoldHelp.performClick()
        assertTrue(waitFor { "Gold coins unlock paid chapters." in texts(activity.window.decorView) })
    }
}
