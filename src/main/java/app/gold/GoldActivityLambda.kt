/*
 * A two-argument callback for GoldActivity, with kind choosing its role. It can log in with a
 * Facebook token, react to a tap on a product row, or configure the product RecyclerView. The
 * setup branch registers item_gold for ProductDetail, installs the gold binder, and attaches a new
 * kind 1 instance to item_gold_root. That is how the click branch receives the row's
 * BindingHolder. A signed-in user's tap starts payment; a guest gets a tip dialog.
 */
package app.gold

import analytics.EventTracker
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.comic.bridge.UnlockAction
import app.injection.ComicItemBinder
import app.injection.LayoutSelector
import functional.ArityLambda
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import adapter.BindingHolder
import adapter.RecyclerSetupScope
import kotlin.jvm.functions.Function2
import support.StringFormatter
import config.AppConfigHolder
import org.json.JSONObject
import resource.ResourceUtils
import popup.PopupOptions

/**
 * Tag values:
 *  0 → Facebook login success callback
 *  1 → GoldActivity per-item product click
 *  otherwise → GoldActivity product list setup
 */
class GoldActivityLambda(
    private val activity: GoldActivity,
    private val kind: Int
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        0 -> {
            val userInfo: JSONObject = a as JSONObject
            val token: String = b as String
            // Only the token is used for login; userInfo is just logged.
            Log.i("Permen_Comic", "facebook onLoginSuccess: userInfo = $userInfo")
            activity.userViewModel.loginWithToken(token)
            Unit
        }
        1 -> {
            val holder = a as BindingHolder
            val item = holder.getModel() as ProductDetail
            // Guests are asked to log in before buying
            if (AppConfigHolder.user == null) {
                val popupOptions = PopupOptions().apply {
                    destroyOnDismiss = true
                }
                // The login dialog is not shown here. It goes to the tip dialog's cancel action,
                // UnlockAction 12. The confirm action, UnlockAction 13, gets the activity and the
                // tapped item.
                val loginDialog = LoginDialog(activity).apply {
                    this.popupInfo = popupOptions
                }
                val u = PopupOptions().apply {
                    destroyOnDismiss = true
                    dismissOnBackPressed = false
                    // This line runs after dismissOnBackPressed is set, so it copies false.
                    // Neither back press nor an outside touch closes the tip.
                    dismissOnTouchOutside = dismissOnBackPressed
                }
                val confirmDialog1 = CenterTipDialog(activity).apply {
                    title = ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_title)
                    subTitle =
                        ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_sub_title)
                    cancelText =
                        ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_cancel)
                    confirmText =
                        ResourceUtils.getString(R.string.app_comic_dialog_tours_hint_confirm)
                    showCancel = false
                    onCancelListener = UnlockAction(12, loginDialog, activity)
                    onConfirmListener = UnlockAction(13, activity, item)
                    this.popupInfo = u
                    show()
                }

            } else {
                activity.productId = item.id
                // A null price is stored as an empty string.
                activity.productPrice = item.price ?: ""
                activity.payViewModel.startPay()
            }
            // The tap is tracked for guests and users alike. The key is "coin_" plus the price,
            // e.g. price 4.99 gives coin_4.99, and a null price gives coin_null.
            EventTracker.trackCoinPageClick(
                activity,
                mapOf("coin_" + item.price to "clickCoin")
            )
            Unit
        }
        else -> {
            val setupRecyclerView = a as RecyclerSetupScope
            val recyclerView = b as RecyclerView
            // isInterfaceModel picks the pool that receives ProductDetail. Both pools get
            // item_gold and differ only in the LayoutSelector's second argument.
            if (StringFormatter.isInterfaceModel(setupRecyclerView, "\$this\$setup", recyclerView, "it", ProductDetail::class.java)) {
                setupRecyclerView.interfacePool[ProductDetail::class] =
                    LayoutSelector(R.layout.item_gold, 6)
            } else {
                setupRecyclerView.typePool[ProductDetail::class] =
                    LayoutSelector(R.layout.item_gold, 7)
            }
            // From here b names the gold binder and shadows the RecyclerView parameter.
            val b = ComicItemBinder.goldBinder
            val binderScope = setupRecyclerView
            binderScope.onBind = b
            // Each setup creates a fresh kind 1 instance bound to the same activity.
            binderScope.onClick(intArrayOf(R.id.item_gold_root),  GoldActivityLambda(activity,  1))
            Unit
        }
    }
}
