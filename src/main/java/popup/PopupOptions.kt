package popup

import com.lxj.xpopup.core.PopupInfo

/** The options a popup is shown with (XPopup's PopupInfo), under the name the pay screens use. */
class PopupOptions : PopupInfo() {
    /** Drop the popup's content when it is dismissed. */
    var destroyOnDismiss: Boolean
        get() = isDestroyOnDismiss
        set(value) { isDestroyOnDismiss = value }
    /** A touch outside the popup dismisses it. */
    var dismissOnTouchOutside: Boolean
        get() = isDismissOnTouchOutside
        set(value) { isDismissOnTouchOutside = value }
}
