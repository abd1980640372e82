package popups

import com.lxj.xpopup.core.BasePopupView

/** The share prompt's button: it opens the popup [host]. */
class SharePopup(@JvmField val host: BasePopupView)

/** The share dialog's button: it opens the popup [host]. */
class ShareDialog(@JvmField val host: BasePopupView)

/** The VIP prompt's button: it opens the popup [host]. */
class VipPopup(@JvmField val host: BasePopupView)

/** The coupon prompt's button: it opens the popup [host]. */
class CouponPopup(@JvmField val host: BasePopupView)
