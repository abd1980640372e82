/*
 * Sends the given coupon, possibly null, to the view model's errorEvents.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

class ClaimCouponSender(private val viewModel: CouponViewModel) {
    suspend operator fun invoke(coupon: Coupon?) {
        viewModel.errorEvents.send(coupon)
    }
}
