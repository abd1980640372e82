/*
 * Passes a cancel tap (action 0) or a confirm tap (other actions) to the dialog's optional
 * callback, then dismisses the dialog only if showConfirm is true.
 */
package app.dialog

import android.view.View
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog

class CenterTipClickListener(private val dialog: CenterTipDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.onCancelListener?.invoke()
                if (dialog.showConfirm) dialog.dismiss()
            }

            else -> {
                dialog.onConfirmListener?.invoke()
                if (dialog.showConfirm) dialog.dismiss()
            }
        }
    }
}
