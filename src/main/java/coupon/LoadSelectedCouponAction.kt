/*
 * Fetches the selected coupon and returns the receiveCoupon result for its id, or null for a
 * guest, when the config coupon flag is not 1, or when nothing is selected.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import config.AppConfigHolder
import util.AppUtils

internal class LoadSelectedCouponAction(private val viewModel: CouponViewModel) : suspend () -> Coupon? {
    override suspend operator fun invoke(): Coupon? {
        if (AppUtils.isGuest()) return null
        val config = AppConfigHolder.config
        if (config?.coupon != 1) return null
        // The received value of the fetched coupon is not copied onto the result.
        val coupon = viewModel.repository.fetchSelectedCoupon() ?: return null
        return viewModel.repository.receiveCoupon(coupon.id)
    }
}
