package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.pay.livpay.LivPayWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying from the reader's pay dialog opens the cashier desk; the channel checked there pays the one order. */
@RunWith(RobolectricTestRunner::class)
class ReadChannelTest : BackendTest() {
    @Test
    fun theChannelCheckedAtTheDeskPaysTheOrder() {
        val user = signInVisitor("reader-channel")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "103")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitFor { activity.chapterList != null }
        activity.catalogDialog!!.onChapterClick!!(1, activity.chapterList!!.single { it.chapter_id == "10302" })
        assertTrue("pay dialog", waitFor { activity.payDialog.isShow && !activity.payDialog.productList.isNullOrEmpty() })
        // The pack the reader picks in the pay dialog (its list shows nothing under Robolectric yet).
        activity.payDialog.onProductClick!!(activity.payDialog.productList!![0])
        val desk = { activity.window.decorView.findViewById<RecyclerView>(R.id.rv_cashier_desk) }
        assertTrue("desk", waitFor { desk() != null })
        // Only Google Play shows at first; "Other payment methods" adds the rest to the same list.
        (desk().parent as View).findViewById<View>(R.id.tv_other_pay).performClick()
        waitFor { texts(desk()).contains("LivPay") }
        val row = (0 until desk().childCount).map { desk().getChildAt(it) }.single { "LivPay" in texts(it) }
        row.findViewById<View>(R.id.cl_item_cashier_desk_root).performClick()
        (desk().parent as View).findViewById<View>(R.id.tv_pay).performClick()
        assertNull("the desk closes on Pay", desk())
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LivPayWebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val order = server.store().orders.values.single { it.userId == user.id }
        assertEquals("LivPay", order.payType)
        assertFalse(order.paid)
    }
}
