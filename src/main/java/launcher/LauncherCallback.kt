/*
 * Routes values from the launcher's flows according to the type fixed at construction. Type 0
 * takes config results: a non-null config starts an IP location lookup that then sets up the
 * events view, and a null config reloads launcher data. Types 1 and 2 open MainActivity and finish
 * the launcher. Any other type treats the value as the privacy-agreement flag: it records the SDK
 * distinct id and advertising id, then either starts loading and purchase tracking or saves
 * agreement.
 */
package launcher

import android.content.Intent
import android.util.Log
import config.AppConfigHolder
import app.purchase.PurchaseValidationListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.utils.IpUtils
import base.AppContext
import torlelia.core.EventQueueHolder
import kotlinx.coroutines.flow.FlowCollector
import analytics.util.PreferenceStore
import settings.SettingsStore
import w5.AdIdHolder

class LauncherCallback(val activity: LauncherActivity, val type: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val config = value as Config?
                if (config != null) {
                    IpUtils.getIpLocation(activity = activity, todo = {
                        activity.initEventsView()
                    })
                }
                if (config == null) {
                    // retryCount lives on the activity, so the limit is shared across callbacks:
                    // nulls at counts 0, 1 and 2 reload, and from the fourth null on nothing
                    // happens.
                    if (activity.retryCount < 3) {
                        activity.retryCount++
                        activity.launcherViewModel.loadLauncherData()
                    }
                }
            }
            else -> onComplete(value as Boolean)
        }
    }

    /**
     * For types other than 1 and 2, flag is the stored privacy-agreement value.
     */
    suspend fun onComplete(flag: Boolean) {
        when (type) {
            1, 2 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            else -> {
                // read the TorleLia distinct id and gaid; the distinct id is empty if the SDK is not initialized
                val sdkState = EventQueueHolder.checker
                val distinctIdReady = sdkState.sdkReady
                if (!distinctIdReady) {
                    Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first")
                }
                val distinctId: String? = if (distinctIdReady) PreferenceStore.getString("distinct_id") else null
                AppConfigHolder.distinctId = distinctId ?: ""
                // Reads the same readiness flag again, so when the SDK is not ready both ids are
                // set to empty strings.
                val gaidReady = sdkState.sdkReady
                if (!gaidReady) {
                    Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first")
                }
                AppConfigHolder.gaid = if (gaidReady) {
                    AdIdHolder.instance.refresh()
                    PreferenceStore.getString("adid")
                } else ""
                // Only once agreement is true does loading the launcher data, starting AppsFlyer
                // and observing Google Play purchases take place.
                if (flag) {
                    activity.launcherViewModel.loadLauncherData()
                    val app = AppContext.getContext()
                    AppsFlyerLib.getInstance().start(app)
                    PurchaseClient.Builder(app, Store.GOOGLE)
                        .logSubscriptions(true)
                        .autoLogInApps(true)
                        .setSandbox(false)
                        .setInAppValidationResultListener(PurchaseValidationListener())
                        .build()
                        .startObservingTransactions()
                } else {
                    // When the flag is false, this writes true under s_app_is_agree_privacy, the
                    // key that PrivacyAgreeLoader observes.
                    activity.launcherViewModel.launchRequest({ SettingsStore.putData(true, "s_app_is_agree_privacy") }, { })
                }
            }
        }
    }


}
