package app.home2

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.home.MainActivity

/**
 * The main screen's answer to "Use now" (CouponViewModel.viewStateFlow): the coupon used opens the VIP page it
 * applies to ([HomeAction] 0); the coupon to count down then shows or takes away the float ([couponCoroutine]).
 */
class ViewStateCollector(private val activity: MainActivity) {
    fun handle(state: Pair<Boolean, Coupon?>) {
        val (used, coupon) = state
        if (!used) couponCoroutine(coupon, activity)
        else if (coupon != null) HomeAction(activity, 0).invoke()
    }
}
