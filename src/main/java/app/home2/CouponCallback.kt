package app.home2

import analytics.EventTracker
import com.dratedor.oversea.comic.ui.home.MainActivity

/** "Use" on the main screen's coupon dialog: logs the click, then uses (0) or claims (otherwise) the coupon. */
class CouponCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        EventTracker.trackPageClick(activity, mapOf("firstCouponPageClick" to "useClick"))
        if (kind == 0) activity.couponViewModel.useCoupon() else activity.couponViewModel.claimCoupon()
    }
}
