package com.dratedor.oversea.comic.ui.vip

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.model.CashierDeskItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The VIP screen lists the VIP packages from the backend; buying one leaves an unpaid order and no VIP. */
@RunWith(RobolectricTestRunner::class)
class VipScreenTest : BackendTest() {
    @Test
    fun vipScreenListsPackagesAndAPurchaseStaysUnpaid() {
        val user = signInVisitor("vip-device")
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val list = activity.binding.rvVipPackage
        waitFor { !list.models.isNullOrEmpty() }
        val row = list.models!!.indexOfFirst { (it as CashierDeskItem).productDetail?.id == "vip_30" }
        list.bindingAdapter.setChecked(row, true)
        activity.binding.tvOpenVip.performClick()
        waitFor { server.store().orders.values.any { it.userId == user.id } }
        val order = server.store().orders.values.single { it.userId == user.id }
        assertEquals("vip_30", order.productId)
        assertFalse(order.paid)
        assertFalse(server.store().users[user.id]!!.vip())
    }
}
