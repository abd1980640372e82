package m6

import android.view.View
import analytics.EventTracker
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog

/** Buttons that open a confirmation, by [kind]: 1 is the delete button of the account-deletion page, which shows [dialog]. */
class CenterDialogAction(private val activity: AccountDeleteActivity, private val dialog: CenterTipDialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 1) {
            EventTracker.trackVanishPageClick(activity, mapOf("vanish" to "click"))
            activity.safeShowDialog(dialog)
        }
    }
}
