package bi

import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity

/** Observers of the account-deletion page, by [kind]: 0 closes the page once no user is signed in any more (the account was deleted). */
class AccountDeleteObserver(private val kind: Int, private val activity: AccountDeleteActivity) : (User?) -> Unit {

    override fun invoke(value: User?) {
        if (kind == 0 && value == null) activity.finish()
    }
}
