/*
 * Handles taps on the pay dialog, with the constructor type choosing the action. Type 0 opens the
 * VIP screen, 1 and 2 turn off auto-close and dismiss with a follow-up PayDialogTask, and any
 * other type calls the cancel callback. Every branch drops taps that come within 500 ms of the
 * last accepted one.
 */
package app.dialog

import android.content.Intent
import android.view.View
import analytics.EventTracker
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.PayDialog
import kotlin.collections.mapOf

/**
 * 付款對話框的點擊事件監聽器
 */
internal class PayDialogClickListener(
    private val dialog: PayDialog,
    private val type: Int
) : View.OnClickListener {
    /**
     * Time of the last accepted tap on this listener instance. Starting at 0 lets the first tap
     * through, and a tap exactly 500 ms later is still dropped because the check is strictly
     * greater.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    EventTracker.trackReadPageVipClick(dialog.hostContext, mapOf("vipExplain" to "vipExplain"))
                    dialog.hostContext.startActivity(Intent(dialog.hostContext, VipActivity::class.java).apply {
                        putExtra("from", "readPageVip")
                        // The entry source is added only when it is not empty, while the comic id
                        // extra is always sent.
                        if (dialog.sourceId.isNotEmpty()) {
                            putExtra("enter_vip_from", dialog.sourceId)
                        }
                        putExtra("comic_id", dialog.sourcePage)
                    })
                }
            }

            1 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    // Auto-close is switched off before dismissing. The task type then decides
                    // what runs: 0 reports the selected package and 1 reports payment success.
                    dialog.autoCloseEnabled = false
                    dialog.dismissWith(PayDialogTask(dialog, 0))
                }
            }

            2 -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime
                    dialog.autoCloseEnabled = false
                    dialog.dismissWith(PayDialogTask(dialog, 1))
                }
            }

            else -> {
                val curTime = System.currentTimeMillis()
                if (curTime - lastClickTime > 500L) {
                    lastClickTime = curTime

                    // This branch only calls the callback and does not dismiss the dialog itself.
                    dialog.onPayCancel?.invoke()
                }
            }
        }
    }
}
