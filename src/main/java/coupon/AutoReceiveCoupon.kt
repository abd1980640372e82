/*
 * Auto-claims one coupon for a signed-in user when the config coupon flag equals 1. It fetches a
 * coupon of type 2, receives it by id and returns the result or null.
 */
package coupon

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import util.AppUtils
import config.AppConfigHolder

class AutoReceiveCoupon(private val viewModel: CouponViewModel) {
    suspend operator fun invoke(): Coupon? {
        if (AppUtils.isGuest()) {
            return null
        }
        if (AppConfigHolder.config?.coupon != 1) {
            return null
        }

        val coupons = viewModel.repository.fetchCouponByType(2) ?: return null

        val coupon = viewModel.repository.receiveCoupon(coupons.id)

        // Copies the fetched coupon's received value onto the result; skipped when receiving gave
        // null.
        coupon?.received = coupons.received

        return coupon
    }
}
