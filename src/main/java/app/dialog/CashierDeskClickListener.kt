/*
 * Handles the cashier desk dialog's buttons, with action picking confirm (0), feedback (1) or
 * close (any other value). Every branch ignores a tap within 500 ms of the last accepted tap on
 * this listener instance. Confirm takes the first checked CashierDeskItem from the dialog's
 * recycler adapter, or else the first item, and dismisses the dialog with a SwitchRunnable for it.
 * Feedback logs a page click and opens FeedbackActivity with the current user's id and name.
 */
package app.dialog

import analytics.trackPageClick
import android.app.Activity
import android.content.Intent
import android.view.View
import config.AppConfigHolder
import app.task.SwitchRunnable
import views.ViewUtils
import views.items
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog
import com.dratedor.pay.feedback.FeedbackActivity

class CashierDeskClickListener(
    private val dialog: CashierDeskDialog,
    private val action: Int,
) : View.OnClickListener {

    private var lastClickTime = 0L
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val cur = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap passes. For example, a second tap
                // 300 ms later is dropped, while one 600 ms later goes through.
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    (ViewUtils.adapterOf(dialog.binding.rvCashierDesk).items).let {
                        // With an empty item list nothing happens and the dialog stays open.
                        if (it.isNotEmpty()) {
                            val item = (it.firstOrNull { m -> (m as CashierDeskItem).isChecked } ?: it[0]) as CashierDeskItem
                            dialog.dismissWith(SwitchRunnable(dialog, item, 25))
                        }
                    }
                }
            }

            1 -> {
                val cur = System.currentTimeMillis()
                if (cur - lastClickTime > 500) {
                    lastClickTime = cur
                    dialog.context.trackPageClick(
                        mapOf("deskPageClick" to "feedback")
                    )
                    (dialog.context as Activity).apply {
                        // A missing user, id or name is sent as an empty string.
                        val userId = AppConfigHolder.user?.id ?: ""
                        val userName = AppConfigHolder.user?.userName ?: ""
                        Intent(this, FeedbackActivity::class.java).apply {
                            putExtra("userId", userId)
                            putExtra("userName", userName)
                            startActivity(this)
                        }
                    }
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
