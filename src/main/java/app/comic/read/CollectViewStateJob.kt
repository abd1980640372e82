/*
 * Streams coupon view states into a ViewStateCollector for the read screen, suspending while it
 * collects.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察优惠券状态
 */
suspend fun collectViewState(activity: ReadActivity) {
    activity.getCouponViewModel().viewState.collectLatest(ViewStateCollector(activity))
}
