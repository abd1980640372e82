package callbacks

import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.home.MainActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * Watches the signed-in account on the main screen ([kind] 18). The first value only records the
 * account ([seen] turns true); when another account is signed in later, the coupons are loaded again.
 */
class AccountStateObserver(val kind: Int, val activity: MainActivity, val seen: AtomicReference<Boolean?>) : (User?) -> Unit {
    override fun invoke(user: User?) {
        val idNumber = user?.idNumber ?: ""
        if (seen.getAndSet(true) == true && idNumber != activity.idNumber) {
            activity.couponViewModel.fetchCoupons(false)
        }
        activity.idNumber = idNumber
    }
}
