/*
 * Opens the SVIP screen for a signed-in visitor and waits for the product title from the stub
 * backend. The purchase test opens the cashier desk, expands the other channels, and checks that
 * the channel names appear once each and in order. It then pays and inspects the single order the
 * server stored. The second test switches the server's channels off and expects the empty-desk
 * message.
 */
package com.dratedor.oversea.comic.ui.svip

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The SVIP screen shows the subscription product from the backend; its desk lists each channel once (none: says so); buying leaves an unpaid order and the screen open. */
@RunWith(RobolectricTestRunner::class)
class SvipScreenTest : BackendTest() {
    @Test
    fun svipScreenShowsTheProductAndAPurchaseStaysUnpaid() {
        val user = signInVisitor("svip-device")
        val activity = Robolectric.buildActivity(TelneVexActivity::class.java).setup().get()
        waitFor { activity.binding.tvTitle.text == "VIP monthly subscription" }
        assertEquals("VIP monthly subscription", activity.binding.tvTitle.text.toString())
        activity.binding.btnBuy.performClick()
        // A lookup rather than a view, since the desk's views exist only after the dialog opens.
        val pay = { activity.window.decorView.findViewById<View>(R.id.tv_pay) }
        waitFor { pay() != null }
        // Each channel once, though the backend lists each per product.
        (pay().parent as View).findViewById<View>(R.id.tv_other_pay).performClick()
        // The expected channels in display order; filtering the desk's texts to these names and
        // comparing lists catches duplicates and order alike.
        val names = listOf("Google Play", "PayerMax", "LivPay", "SitoBank")
        assertTrue(waitFor { texts(pay().parent as View).filter { it in names } == names })
        pay().performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        // single fails if the tap made more than one order for this user.
        val order = server.store().orders.values.single { it.userId == user.id }
        assertEquals("svip_month", order.productId)
        assertFalse(order.paid)
        // Nothing pays the order, so the user gains no VIP from it.
        assertFalse(server.store().users[user.id]!!.vip())
        // The screen stays open after the pay tap.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noPayChannelsSaySo() {
        signInVisitor("svip-no-channel")
        // A server-wide switch, so it is reset in finally for later tests even if an assert fails.
        server.store().noPayChannels = true
        try {
            val activity = Robolectric.buildActivity(TelneVexActivity::class.java).setup().get()
            waitFor { activity.binding.tvTitle.text == "VIP monthly subscription" }
            activity.binding.btnBuy.performClick()
            val none = { activity.window.decorView.findViewById<View>(R.id.tv_no_pay_method) }
            assertTrue("desk", waitFor { none() != null })
            assertTrue(texts(none().parent as View).containsAll(listOf("No payment method available", "Feedback")))
        } finally {
            server.store().noPayChannels = false
        }
    }
}
