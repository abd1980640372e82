/*
 * Handles one pay result on the VIP page. A null result gets a failure toast. Otherwise it
 * refreshes user info, stops coupon loading, shows the result dialog with the benefit list, and
 * logs a page-show event.
 */
package app.vip

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import toast.StringUtils
import resource.ResourceUtils
import popup.PopupOptions
import analytics.EventTracker

private suspend fun VipPayResultHandler(activity: VipActivity, payResult: PayResult?) {
  // The loading dialog is dismissed first so that it closes on both the failure and success paths.
  activity.loadingDialog.run { if (isShow) dismiss() }
  if (payResult == null) {
    StringUtils.showToast(ResourceUtils.getString(R.string.app_comic_payment_verification_failed))
    return
  }

  activity.run {
    userViewModel.getUserInfo()
    couponViewModel.setLoading(false)
    PayResultDialog(this).apply {
      this.payResult = payResult
      this.recommendList = benefitList
      this.popupOptions = PopupOptions().apply {
        dismissOnTouchOutside = true
      }
    }.show()

    EventTracker.trackPageShow(this, mapOf(
      "paySuccessShow" to "showSuccess",
      "payLocation" to enterVipFrom
    ))
  }
}

/** The VIP page's pay results: each order asked for after a pay session (PayViewModel.orderFlow) ends in [VipPayResultHandler]. */
suspend fun collectVipPayResult(activity: VipActivity) {
  // A value that is not a PayResult makes the cast throw, which ends the collection.
  activity.payViewModel.orderFlow.collect { VipPayResultHandler(activity, it as PayResult?) }
}
