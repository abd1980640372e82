/*
 * Reacts to each coupon from the home screen's flow by showing the matching dialog and tracking a
 * page show event. A null coupon, or one whose remainTime is zero or less, is dropped. Types 1 and
 * 2 each get their own dialog, and any other type does nothing.
 */
package app.home2

import analytics.EventTracker
import config.AppConfigHolder
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.CouponDialog

class CouponResultHandler(private val activity: MainActivity) {

    suspend fun handle(coupon: Coupon?) {
        if (coupon == null) {
            return
        }
        if (coupon.remainTime <= 0) {
            return
        }
        val type = coupon.type
        if (type == "1") {
            val builder = activity.couponDialog
            // Each type 1 coupon builds a new CouponDialog that reuses the popup settings of
            // activity.couponDialog.
            val dialog = CouponDialog(activity)
            dialog.couponCallback = CouponCallback(activity, 0)
            dialog.popupInfo = builder.popupInfo
            dialog.show()
            val params = mapOf(
                "firstCouponPageShow" to "showSuccess",
                "firstCouponPageShowLocation" to "homePage"
            )
            EventTracker.trackPageShow(activity, params)
        } else {
            if (type != "2") {
                return
            }
            // The second coupon dialog is shown at most once
            if (!AppConfigHolder.secondCouponDialogShown) {
                val secondDialog = activity.couponSecondDialog
                secondDialog.show()
                AppConfigHolder.secondCouponDialogShown = true
            }
            // This event is tracked for every type 2 coupon, even when the dialog had already been
            // shown.
            val map = mapOf("secondCouponPageShow" to "showSuccess")
            EventTracker.trackPageShow(activity, map)
        }
    }
}
