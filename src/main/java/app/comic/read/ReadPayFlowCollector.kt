/*
 * Reacts to each coupon update from the coupon view model. Every update refreshes the floating
 * coupon and the pay dialog. A non-null coupon also posts a bus event, and when received is 1 it
 * opens a coupon dialog and logs that page view.
 */
package app.comic.read

import analytics.EventTracker
import app.base.BaseEvent
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import org.greenrobot.eventbus.EventBus

internal suspend fun ReadPayFlowCollector(activity: ReadActivity) {
    activity.getCouponViewModel().couponFlow.collect { response ->
        ReadActivity.refreshCouponFloat(activity, response)
        // The coupon is stored even when it is null, so the pay dialog always holds the latest
        // value.
        activity.payDialog.coupon = response
        if (activity.payDialog.isShowing) {
            activity.payDialog.refreshCoupon()
        }
        if (response != null) {
            EventBus.getDefault().post(BaseEvent(1055, null))
            if (response.received == 1) {
                val couponConfig = activity.couponDialog
                val couponDialog = CouponDialog(activity)
                couponDialog.callback = ReadActivityAction(activity, 10)
                // The new dialog reuses the info of the activity's existing couponDialog.
                couponDialog.info = couponConfig.info
                couponDialog.show()
                val params = mapOf("firstCouponPageShow" to "showSuccess", "firstCouponPageShowLocation" to activity.lastSource)
                EventTracker.trackPageShow(activity, params)
            }
        }
    }
}
