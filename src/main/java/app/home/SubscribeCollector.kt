/*
 * Turns subscribe events from the fragment's coupon view model into a dialog: a renewal event
 * shows the renewal dialog, an expired event shows the expired dialog. A dialog is skipped while
 * its AppConfigHolder flag is already set.
 */
package app.home

import org.greenrobot.eventbus.EventBus
import app.base.BaseEvent
import app.config.AppConfigHolder
import settings.SettingsStore
import kotlinx.coroutines.flow.collectLatest

class SubscribeCollector(private val home: PopularFragment) {
    /**
     * Observe subscribe events from the coupon view model and show the
     * corresponding dialog (renewal / expired), only while its shown flag
     * is still unset.
     */
    suspend fun collect() {
        val home = home
        // collectLatest cancels handling of the previous event when a new one arrives, and
        // collect() suspends until the flow ends, so it must run in a coroutine.
        home.couponViewModel.subscribeEvents.collectLatest {
            // Value 1 selects renewal, 2 expired; any other value does nothing.
            when (it.isRenewal) {
                1 -> {
                    if (!AppConfigHolder.renewalDialogShown) {
                        home.subscribeDialog.show()
                        // Both flags are set right after showing, so later matching events skip
                        // the dialog.
                        AppConfigHolder.renewalDialogShown = true
                        AppConfigHolder.needLoadSubscribeSku = true
                        SettingsStore.put(true, "s_app_need_load_subscribe_sku")
                        EventBus.getDefault().post(BaseEvent(1064, true))
                    }
                }
                2 -> {
                    if (!AppConfigHolder.expiredDialogShown) {
                        home.subscribeExpiredDialog.show()
                        AppConfigHolder.expiredDialogShown = true
                        AppConfigHolder.needLoadSubscribeSku = true
                        SettingsStore.put(true, "s_app_need_load_subscribe_sku")
                        EventBus.getDefault().post(BaseEvent(1064, true))
                        // Only the expired branch also logs the user out.
                        home.userViewModel.logout()
                    }
                }
            }
        }
    }
}
