/*
 * On a failed claim, ignores the exception and sends null to exchangeEvents or couponListEvents,
 * whichever isPrimary selects.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ClaimCouponErrorAction(
    private val isPrimary: Boolean,
    private val viewModel: CouponViewModel
) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(param: Exception) {
        if (isPrimary) viewModel.exchangeEvents.send(null)
        else viewModel.couponListEvents.send(null)
    }
}
