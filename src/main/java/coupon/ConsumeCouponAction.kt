/*
 * Signals that a coupon was consumed by sending null on useEvents, then also on refreshEvents when
 * isPrimary is set.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ConsumeCouponAction(
    private val isPrimary: Boolean,
    private val viewModel: CouponViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.useEvents.send(null)
        if (isPrimary) {
            viewModel.refreshEvents.send(null)
        }
    }
}
