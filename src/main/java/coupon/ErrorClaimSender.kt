/*
 * Reacts to a failure by sending null to the view model's loadMoreEvents.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

class ErrorClaimSender(private val viewModel: CouponViewModel) {
    suspend operator fun invoke(exception: Exception) {
        viewModel.loadMoreEvents.send(null)
    }
}
