/*
 * Collects the coupon view model's readFlow and hands every response to readFlowHandler.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity

internal suspend fun ReadFlowCollector(activity: ReadActivity) {
    activity.getCouponViewModel().readFlow.collect { response ->
        readFlowHandler(activity, response)
    }
}
