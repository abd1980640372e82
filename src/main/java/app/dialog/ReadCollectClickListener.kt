/*
 * Handles the two buttons of the read collect dialog. Type 0 logs a collect click and any other
 * value logs a quit click, then each dismisses the dialog with a ReadCollectTask of type 0 or 1 to
 * match. Taps within 500 ms of the last accepted one are ignored.
 */
package app.dialog

import analytics.EventTracker
import android.view.View
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog
import kotlin.collections.mapOf

internal class ReadCollectClickListener(
    private val dialog: ReadCollectDialog,
    private val v: Int
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (v) {
            0 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    // Tracking comes before dismissWith and uses the dialog's activity as its
                    // context.
                    EventTracker.trackPageClick(dialog.activity, mapOf("collectTipPageClick" to "collectClick"))
                    dialog.dismissWith(ReadCollectTask(dialog, 0))
                }
            }

            else -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    EventTracker.trackPageClick(dialog.activity, mapOf("collectTipPageClick" to "quitClick"))
                    dialog.dismissWith(ReadCollectTask(dialog, 1))
                }
            }
        }
    }
}
