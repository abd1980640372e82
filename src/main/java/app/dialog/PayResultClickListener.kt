/*
 * Closes the pay result dialog on tap, with both type branches doing the same dismiss and each
 * ignoring taps within 500 ms of the last accepted one on the same listener.
 */
package app.dialog

import android.view.View
import com.dratedor.oversea.comic.view.dialog.PayResultDialog

internal class PayResultClickListener(
    private val dialog: PayResultDialog,
    private val type: Int
) : View.OnClickListener {
    /**
     * Starts at 0, so the first tap always passes the debounce check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    dialog.dismiss()
                }
            }

            else -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime

                    dialog.dismiss()
                }
            }

        }

    }
}
