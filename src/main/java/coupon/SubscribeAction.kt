/*
 * Forwards the SubscribeInfo unchanged to subscribeEvents, and the call suspends until the channel
 * accepts it.
 */
package coupon

import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class SubscribeAction(private val viewModel: CouponViewModel) : suspend (SubscribeInfo) -> Unit {
    override suspend operator fun invoke(param: SubscribeInfo) {
        viewModel.subscribeEvents.send(param)
    }
}
