/*
 * Buys a VIP package on the VIP screen for a fresh visitor on a chosen pay channel through buyVip.
 * The helper finds the vip_30 row for that channel in the bound models, scrolls it into view,
 * checks and buys it, and returns the one order the stub server stored. The tests then follow the
 * channel. A web channel must start the PayerMax pay page, and leaving that page unpaid must let a
 * new purchase start. A GooglePay order marked paid on the server must show the result and make
 * the user VIP.
 */
package com.dratedor.oversea.comic.ui.vip

import com.drake.brv.utils.models
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.pay.payermax.PayerMaxWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.Billing
import util.AppUtils

/** The VIP screen lists the VIP packages per pay channel; the tapped one is bought on its channel, unpaid until the test pays it. */
@RunWith(RobolectricTestRunner::class)
class VipScreenTest : BackendTest() {
    /** A visitor checks "VIP 30 days" on [channel] and taps "Open now"; returns the screen and the order it made. */
    private fun buyVip(device: String, channel: String): Pair<VipActivity, stubserver.Store.Order> {
        val user = signInVisitor(device)
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val list = activity.binding.rvVipPackage
        waitFor { !list.models.isNullOrEmpty() }
        // Every listed package must have product type 1.
        assertTrue(list.models!!.all { (it as CashierDeskItem).productDetail?.type == 1 })
        // The list holds one row per package and channel, so the row is found by both product id
        // and channel.
        val row = list.models!!.indexOfFirst { (it as CashierDeskItem).productDetail?.id == "vip_30" && it.type == channel }
        // Scroll first: the row may lie below the screen and has no view holder until it is laid
        // out.
        list.scrollToPosition(row)
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        val rowView = list.findViewHolderForAdapterPosition(row)!!.itemView
        // The row must show the package's name and price.
        assertTrue(texts(rowView).toString(), texts(rowView).containsAll(listOf("VIP 30 days", "$49000")))
        rowView.findViewById<android.view.View>(R.id.item_vip_package_root).performClick()
        activity.binding.tvOpenVip.performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        // single fails unless exactly one order was made for this user.
        return activity to server.store().orders.values.single { it.userId == user.id }
    }

    @Test
    fun aCheckedPackageOnAWebChannelOpensItsPayPage() {
        val (activity, order) = buyVip("vip-device", "PayerMax")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PayerMaxWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The order records the package and the channel it was bought on.
        assertEquals("vip_30" to "PayerMax", order.productId to order.payType)
        assertFalse(order.paid)
        assertFalse(server.store().users[order.userId]!!.vip())
    }

    @Test
    fun aWebPayPageLeftUnpaidLetsTheNextPurchaseStart() {
        val (activity, _) = buyVip("vip-unpaid-device", "PayerMax")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Builds the pay page from the very intent the VIP screen started.
        val page = Robolectric.buildActivity(PayerMaxWebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        page.findViewById<android.view.View>(R.id.iv).performClick() // back, unpaid
        // Billing's pending payment must be empty again before the next purchase is tried.
        assertTrue(waitFor { Billing.payment == null })
        activity.binding.tvOpenVip.performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(PayerMaxWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPaidOrderShowsThePayResult() {
        val (activity, order) = buyVip("vip-paid-device", "GooglePay")
        // Marks the order paid on the server directly, as if the payment had settled; the screen
        // must pick up the result without another tap.
        order.paid = true
        assertTrue(waitFor { texts(activity.window.decorView).any { it.startsWith("VIP valid until") } })
        assertTrue(server.store().users[order.userId]!!.vip())
        // The reader stays signed in, now as a VIP.
        awaitCalls()
        assertTrue(AppUtils.isVip())
    }
}
