/*
 * Handles taps on the subscribe dialog. Type 0 dismisses it through dismissWith with
 * PopupAction(1, dialog), and any other type logs a close event and dismisses it plainly. Both
 * branches need a gap of more than 500 ms since the last accepted tap.
 */
package app.dialog

import analytics.EventTracker
import android.view.View
import com.dratedor.oversea.comic.view.dialog.SubscribeDialog
import kotlin.collections.mapOf

internal class SubscribeClickListener(
    private val dialog: SubscribeDialog,
    private val type: Int
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    dialog.dismissWith(PopupAction(1, dialog))
                }
            }
            else ->{
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    // Only the close path logs an event in this listener.
                    EventTracker.trackPageClick(dialog.context, mapOf("subPopPageClick" to "close"))
                    dialog.dismiss()
                }
            }

        }

    }
}
