/*
 * Handles the first-charge dialog's buttons, ignoring taps within 500 ms of the last accepted one.
 * Action 0 simply dismisses. Any other action sets isCloseTracked and dismisses with PopupAction
 * 0, which logs a pay click and passes the dialog's recharge to onChargeClick.
 */
package app.dialog

import android.view.View
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog

// 充值点击处理
class GoldFirstChargeClickListener(
    private val dialog: GoldFirstChargeDialog,
    private val action: Int,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    dialog.dismiss()
                }
            }

            else -> {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    dialog.isCloseTracked = true
                    dialog.dismissWith(PopupAction(0, dialog))
                }
            }
        }
    }
}
