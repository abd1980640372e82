package bi

import androidx.lifecycle.ViewModelProvider
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityEvent
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import com.dratedor.oversea.comic.ui.user.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The account-deletion page's collector job: once the account is deleted, the local user is cleared (the page then closes). */
class AccountDeleteCoroutine(private val activity: AccountDeleteActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val provider = ViewModelProvider(activity)
        provider[AccountSecurityViewModel::class.java].eventFlow.collect { event ->
            if (event is AccountSecurityEvent.AccountDeleted) provider[UserViewModel::class.java].fetchUserInfo()
        }
    }
}
