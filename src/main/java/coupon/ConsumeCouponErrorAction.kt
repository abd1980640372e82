/*
 * Handles a consume failure like a success: the exception is dropped, null goes to useEvents and,
 * if isPrimary, then to refreshEvents.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class ConsumeCouponErrorAction(
    private val isPrimary: Boolean,
    private val viewModel: CouponViewModel
) : suspend (Exception) -> Unit {
    override suspend operator fun invoke(param: Exception) {
        viewModel.useEvents.send(null)
        if (isPrimary) {
            viewModel.refreshEvents.send(null)
        }
    }
}
