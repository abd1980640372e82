/*
 * A one-argument callback for GoldActivity, with kind choosing how to handle the value. That value
 * can be a Google account to bind, a login error to show, a recommend list to keep, a
 * first-recharge offer to pay for, a user update that refreshes the balance label, or a cashier
 * desk item to select. Each branch casts x to the type it expects, so a value of another type
 * throws. Each branch returns Unit.
 */
package app.gold

import android.util.Log
import app.ui.binding.GoldActivityBinding
import functional.ArityLambda
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import kotlin.jvm.functions.Function1
import toast.StringUtils
import config.AppConfigHolder
import resource.ResourceUtils

/**
 * Tag values:
 *  0 → Google login success
 *  1 → Google login failure
 *  2 → recommend list update
 *  3 → first recharge offer, starts the payment
 *  4 → balance update
 *  otherwise → cashier desk item selected
 */
class GoldActivityFunction(
    private val activity: GoldActivity,
    private val kind: Int
) : ArityLambda(1), Function1<Any?, Any?> {

    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> {
            val account: GoogleSignInAccount = x as GoogleSignInAccount
            Log.i("Permen_Comic", "Google Login , email = ${account.email}")
            // A null c is bound as an empty string, not skipped.
            activity.userViewModel.bindAccount(account.c ?: "")
            Unit
        }
        1 -> {
            val errorMsg: String = x as String
            Log.e("Permen_Comic", "Google Login Failed: Error = $errorMsg")
            // The toast joins the localized failure text and the raw error with a colon.
            StringUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":" + errorMsg)
            Unit
        }
        2 -> {
            val list: List<*> = x as List<*>
            activity.items = list
            Unit
        }
        3 -> {
            (x as FirstGoldRecharge?)?.let { recharge ->
                activity.productId = recharge.id
                activity.productPrice = recharge.price
                activity.payViewModel.startPay()
            }
            Unit
        }
        // The User argument itself is not read. The label is formatted from AppConfigHolder.user's
        // score, or from the not-logged-in string when there is no user.
        4 -> {
            (x as User?).let {
                (activity.binding as GoldActivityBinding).goldBalance.text =
                    activity.getString(R.string.app_comic_my_gold_balance).let { format ->
                        String.format(
                            format,
                            AppConfigHolder.user?.score
                                ?: ResourceUtils.getString(R.string.app_comic_unlogin)
                        )
                    }
            }
            Unit
        }
        else -> {
            (x as CashierDeskItem).let { item ->
                activity.selectedItem = item
                // The chosen item is stored on the activity before createPage runs.
                GoldActivity.createPage(activity)
            }
            Unit
        }
    }
}
