/*
 * Handles the invitation code tip dialog, ignoring taps within 500 ms of the last accepted one.
 * Action 0 dismisses the dialog. Any other action restarts the app: it finishes every activity
 * listed in ActivityStack, then starts the package's launch intent with the new-task and clear-top
 * flags.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.prefs.ActivityStack
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog

internal class InvitationCodeClickListener(
    private val dialog: InvitationCodeTipDialog,
    private val action: Int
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
                    // The old activities are told to finish before the launch below, so they are
                    // closing when the launcher activity starts.
                    for (activity in ActivityStack.activities) {
                        activity.finish()
                    }
                    val launchIntent = dialog.context.packageManager.getLaunchIntentForPackage(dialog.context.packageName)?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    dialog.context.startActivity(launchIntent)
                }
            }
        }
    }
}
