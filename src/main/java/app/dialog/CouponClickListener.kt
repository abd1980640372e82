/*
 * Handles the coupon dialog's two buttons, dropping any tap within 500 ms of the last accepted one
 * on the same listener.
 */
package app.dialog

import android.view.View
import androidx.activity.TaskRunnable
import com.dratedor.oversea.comic.view.dialog.CouponDialog

class CouponClickListener(private val dialog: CouponDialog, private val action: Int) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    // The flag is set before dismissWith so it is already true while the dialog
                    // closes with a TaskRunnable; the other action just dismisses and leaves the
                    // flag alone.
                    dialog.skipQuitLog = true
                    dialog.dismissWith(TaskRunnable(26, dialog))
                }
            }

            else -> {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    dialog.dismiss()
                }
            }
        }
    }

}
