/*
 * Collects the user's subscription stream while it emits and records, both in memory and in
 * settings, whether subscription SKUs should load.
 */
package app.home2

import com.dratedor.oversea.comic.ui.home.MainActivity
import config.AppConfigHolder
import settings.SettingsStore.putData as saveSetting

 suspend fun subscribeFlowCoroutine(
     activity: MainActivity
 ) {
    activity.userViewModel.subscribe.collect {
        // An isRenewal of 1 or 2 enables loading. An isRenewal of 2 also logs the user out once
        // the flag is saved.
        val enableSubscribeSKU = (it.isRenewal == 1 || it.isRenewal == 2)
        AppConfigHolder.needLoadSubscribeSku = enableSubscribeSKU
        saveSetting(
            value = enableSubscribeSKU,
            key = "s_app_need_load_subscribe_sku"
        )
        if (it.isRenewal == 2) {
            activity.userViewModel.logout()
        }
    }

}
