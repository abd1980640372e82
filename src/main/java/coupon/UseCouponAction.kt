/*
 * Sends the used Coupon on useEvents and, when isReceived was set at construction, then also on
 * refreshEvents, in that order.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class UseCouponAction(
    private val isReceived: Boolean,
    private val viewModel: CouponViewModel
) : suspend (Coupon) -> Unit {
    override suspend operator fun invoke(param: Coupon) {
        viewModel.useEvents.send(param)
        if (isReceived) {
            viewModel.refreshEvents.send(param)
        }
    }
}
