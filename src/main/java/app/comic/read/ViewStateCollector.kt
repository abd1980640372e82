package app.comic.read

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.read.ReadActivity

/** The reader's coupon after "Use now" (CouponViewModel.viewState): the float and the pay dialog follow it. */
class ViewStateCollector(private val activity: ReadActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        val coupon = state as Coupon?
        ReadActivity.refreshCouponFloat(activity, coupon)
        activity.payDialog.coupon = coupon
        if (activity.payDialog.isShowing) activity.payDialog.refreshCoupon()
    }
}
