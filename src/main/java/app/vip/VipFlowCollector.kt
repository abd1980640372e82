/*
 * Collects the coupon flow into VipCouponHandler; collectLatest cancels any handling still running
 * when a newer value arrives.
 */
package app.vip

import com.dratedor.oversea.comic.ui.vip.VipActivity
import app.vip.VipCouponHandler
import kotlinx.coroutines.flow.collectLatest

private suspend fun VipFlowCollector(activity: VipActivity) {
  val couponFlow = activity.couponViewModel.couponFlow
  couponFlow.collectLatest(VipCouponHandler(activity))
}
