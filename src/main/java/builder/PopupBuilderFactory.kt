package builder

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Builds [popup] with XPopup's default options, ready to show. */
object PopupBuilderFactory {
    fun from(popup: BasePopupView): BasePopupView = XPopup.Builder(popup.context).asCustom(popup)
}
