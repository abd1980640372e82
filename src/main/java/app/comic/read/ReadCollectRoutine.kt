package app.comic.read

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader's coupon job: the coupon fetched for a paid chapter (CouponViewModel.fetchCoupons(true)
 * answers on exchangeFlow) goes through [ApplyCouponLambda] to the coupon float and the pay dialog,
 * which then loads the pay options.
 */
class ReadCollectRoutine(private val activity: ReadActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getCouponViewModel().exchangeFlow.collect { (ApplyCouponLambda(activity, null) as suspend (Coupon?) -> Unit)(it as Coupon?) }
    }
}
