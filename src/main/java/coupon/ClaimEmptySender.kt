/*
 * Sends null to the view model's errorEvents, carrying no coupon.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

class ClaimEmptySender(private val viewModel: CouponViewModel) {
    suspend operator fun invoke() {
        viewModel.errorEvents.send(null)
    }
}
