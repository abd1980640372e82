/*
 * Signals a claim with no payload by sending null to exchangeEvents when isPrimary is set, else to
 * couponListEvents.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ClaimCouponAction(
    private val isPrimary: Boolean,
    private val viewModel: CouponViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (isPrimary) viewModel.exchangeEvents.send(null)
        else viewModel.couponListEvents.send(null)
    }
}
