/*
 * Returns the repository's coupon list as an untyped Any?, with no guest or config check.
 */
package coupon

import com.dratedor.oversea.comic.ui.coupon.CouponViewModel

internal class LoadCouponsAction(private val viewModel: CouponViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return viewModel.repository.fetchCouponList()
    }
}
