package bi

import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity

/** Buttons of the account-deletion warning, by [kind]: 1 (its OK, onCancelListener) sends the deletion with the reason typed, 0 cancels. */
class CenterTipDialogAction(private val activity: AccountDeleteActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 1) {
            EventTracker.trackVanishPageClick(activity, mapOf("confirm" to "click"))
            ViewModelProvider(activity)[AccountSecurityViewModel::class.java]
                .deleteAccount(activity.binding.etDeleteReason.text.toString())
        } else {
            EventTracker.trackVanishPageClick(activity, mapOf("cancel" to "click"))
        }
    }
}
