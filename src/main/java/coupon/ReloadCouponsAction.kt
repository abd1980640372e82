/*
 * Signals a reload by sending null on claimEvents, with no specific coupon attached.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ReloadCouponsAction(private val viewModel: CouponViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.claimEvents.send(null)
    }
}
