/*
 * Reports a finished payment in GoldActivity. The success dialog reuses the recommend list in
 * activity.items, which GoldActivityFunction kind 2 fills. Tracking records the entry source held
 * in enterGoldFrom.
 */
package app.gold

import analytics.EventTracker
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.PayResultDialog
import toast.StringUtils
import resource.ResourceUtils
import popup.PopupOptions

/**
 * Handles a payment result.
 *
 * Dismisses the loading dialog, then either refreshes the user and products and shows
 * PayResultDialog, or shows a toast when verification failed.
 */
suspend fun collectPayResult(activity: GoldActivity, result: PayResult?) {
    // The isShow check means a loading dialog that is not showing is left alone.
    if (activity.loadingDialog.isShow) activity.loadingDialog.smartDismiss()
    if (result != null) {
        // Both reloads are requested before the dialog opens. The dialog receives the result
        // directly, not the reloaded data.
        activity.userViewModel.loadUserInfo()
        activity.payViewModel.loadRechargeInfo()
        val popupOptions = PopupOptions().apply {
            destroyOnDismiss = true
        }
        val dialog = PayResultDialog(activity).apply {
            payResult = result
            recommendList = activity.items
            popupInfo = popupOptions
            show()
        }
        // The event records where the user entered the coin page.
        EventTracker.trackPageShow(
            activity,
            mapOf(
                "paySuccessShow" to "showSuccess",
                "payLocation" to activity.enterGoldFrom
            )
        )
    } else {
        StringUtils.showToast(ResourceUtils.getString(R.string.app_comic_payment_verification_failed))
    }
}
