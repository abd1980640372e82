/*
 * Handles taps on the subscription expired dialog. Type 0 dismisses through dismissWith with
 * PopupAction(2, dialog), and any other type logs an expired-page close event and dismisses
 * plainly. Each branch ignores taps within 500 ms of the last accepted one.
 */
package app.dialog

import analytics.EventTracker
import android.view.View
import com.dratedor.oversea.comic.view.dialog.SubscribeExpiredDialog
import kotlin.collections.mapOf

internal class SubscribeExpiredClickListener(
    private val dialog: SubscribeExpiredDialog,
    private val type: Int
) : View.OnClickListener {
    /**
     * Zero at start, so the first tap is always accepted.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    dialog.dismissWith(PopupAction(2, dialog))
                }
            }

            else -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    EventTracker.trackPageClick(dialog.context, mapOf("subExpirePageClick" to "close"))
                    dialog.dismiss()
                }
            }
        }
    }
}
