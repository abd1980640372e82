/*
 * Sends null to the view model's loadMoreEvents, carrying no coupon.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

class EmptyClaimSender(private val viewModel: CouponViewModel) {
    suspend operator fun invoke() {
        viewModel.loadMoreEvents.send(null)
    }
}
