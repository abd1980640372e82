package com.dratedor.oversea.comic.ui.svip

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The SVIP screen shows the subscription product from the backend; buying it leaves an unpaid order and the screen open. */
@RunWith(RobolectricTestRunner::class)
class SvipScreenTest : BackendTest() {
    @Test
    fun svipScreenShowsTheProductAndAPurchaseStaysUnpaid() {
        val user = signInVisitor("svip-device")
        val activity = Robolectric.buildActivity(TelneVexActivity::class.java).setup().get()
        waitFor { activity.binding.tvTitle.text == "VIP monthly subscription" }
        assertEquals("VIP monthly subscription", activity.binding.tvTitle.text.toString())
        activity.binding.btnBuy.performClick()
        val pay = { activity.window.decorView.findViewById<View>(R.id.tv_pay) }
        waitFor { pay() != null }
        pay().performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        val order = server.store().orders.values.single { it.userId == user.id }
        assertEquals("svip_month", order.productId)
        assertFalse(order.paid)
        assertFalse(server.store().users[user.id]!!.vip())
        assertFalse(activity.isFinishing)
    }
}
