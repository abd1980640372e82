/*
 * Forwards the given Coupon unchanged to claimEvents, with no isPrimary choice of channel.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class RedeemCouponAction(private val viewModel: CouponViewModel) : suspend (Coupon) -> Unit {
    override suspend operator fun invoke(param: Coupon) {
        viewModel.claimEvents.send(param)
    }
}
