package app.comic.read

import com.dratedor.oversea.comic.model.Coupon
import com.lxj.xpopup.XPopup
import com.dratedor.oversea.comic.ui.read.ReadActivity

/** The coupon "Use now" used in the reader (CouponViewModel.readFlow) opens the pay dialog with it ([ApplyCouponLambda]). */
@Suppress("UNCHECKED_CAST")
internal suspend fun readFlowHandler(activity: ReadActivity, response: Any?) {
    if (response != null) (ApplyCouponLambda(activity, null) as suspend (Coupon?) -> Unit)(response as Coupon)
}

/** The builder's popup options, as the reader's coupon popup names them. */
internal val XPopup.Builder.info get() = popupInfo
