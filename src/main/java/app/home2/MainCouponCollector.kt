/*
 * Collects the coupon view model's couponFlow and hands each value to a new CouponResultHandler.
 * collectLatest cancels a handler that is still suspended when a newer coupon arrives.
 */
package app.home2

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.home.MainActivity
import kotlinx.coroutines.flow.collectLatest

class MainCouponCollector(private val activity: MainActivity) {

    suspend fun run() {
        val viewModel = activity.couponViewModel
        val couponFlow = viewModel.couponFlow
        couponFlow.collectLatest { result ->
            CouponResultHandler(activity).handle(result as Coupon?)
        }
    }
}
