/*
 * Runs as a suspend block that subscribes to the fragment's coupon claim flow and hands every
 * emitted value to one shared handler.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.dratedor.oversea.comic.model.Coupon

/**
 * Collects the coupon view model's claim flow into [CouponSecondDialogLambda].
 */
class CouponCollectLambda(
    val fragment: PopularFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val load2cLambda = CouponSecondDialogLambda(fragment)
        // Because collectLatest cancels an unfinished handler call when a newer value arrives,
        // only the latest claim completes its handling.
        fragment.couponViewModel.claimFlow.collectLatest { load2cLambda(it as Coupon?) }
    }
}
