/*
 * On failure, drops the exception and sends null on claimEvents, the same signal as a successful
 * reload.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ReloadCouponsErrorAction(private val viewModel: CouponViewModel) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(param: Exception) {
        viewModel.claimEvents.send(null)
    }
}
