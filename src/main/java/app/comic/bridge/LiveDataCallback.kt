package app.comic.bridge

import androidx.core.view.isVisible
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityActivity

/** Observers of the signed-in user, by [kind]: 28 shows the sign-out button of the settings page only to a signed-in (non-visitor) user. */
class LiveDataCallback(private val kind: Int, private val host: Any) : (User?) -> Unit {

    override fun invoke(user: User?) {
        if (kind == 28) {
            (host as SettingActivity).binding.tvSettingLogout.isVisible = user != null && user.isTourist != 1
        }
        // 29: the account page closes once nobody is signed in any more (signed out or account deleted)
        if (kind == 29 && (user == null || user.isTourist == 1)) (host as AccountSecurityActivity).finish()
    }
}
