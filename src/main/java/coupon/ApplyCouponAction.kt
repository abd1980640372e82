/*
 * Forwards the chosen Coupon to one of two CouponViewModel channels: exchangeEvents when isPrimary
 * was set at construction, otherwise couponListEvents.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ApplyCouponAction(
    private val isPrimary: Boolean,
    private val viewModel: CouponViewModel
) : suspend (Coupon) -> Unit {
    override suspend operator fun invoke(param: Coupon) {
        if (isPrimary) viewModel.exchangeEvents.send(param)
        else viewModel.couponListEvents.send(param)
    }
}
