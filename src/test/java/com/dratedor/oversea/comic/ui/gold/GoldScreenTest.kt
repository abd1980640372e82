package com.dratedor.oversea.comic.ui.gold

import com.drake.brv.utils.models
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.model.CashierDeskItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The gold screen shows the balance and the recharge offers from the backend; choosing one leaves an unpaid order. */
@RunWith(RobolectricTestRunner::class)
class GoldScreenTest : BackendTest() {
    @Test
    fun goldScreenShowsBalanceAndOffersAndOrdersStayUnpaid() {
        val user = signInVisitor("gold-device")
        server.store().users[user.id]!!.gold = 37
        val activity = Robolectric.buildActivity(GoldActivity::class.java).setup().get()
        val list = activity.binding.rvGoldPoyItemList
        waitFor { "37" in texts(activity.window.decorView) && !list.models.isNullOrEmpty() }
        assertTrue(texts(activity.window.decorView).toString(), "37" in texts(activity.window.decorView))
        val row = list.models!!.indexOfFirst { (it as CashierDeskItem).productId == "gold_100" }
        list.scrollToPosition(row)
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        val order = server.store().orders.values.single { it.userId == user.id }
        assertEquals("gold_100", order.productId)
        assertFalse(order.paid)
        assertEquals(37, server.store().users[user.id]!!.gold)
    }
}
