/*
 * Handles the result of connecting to the Play install referrer service for the launcher screen.
 * On OK it reads the referrer string into the shared holder. It then saves and publishes whatever
 * the holder contains if that is non-empty, closes the client and lets the activity continue. On a
 * disconnect it clears the in-memory referrer, closes the client and also continues. Both
 * callbacks end with activity.next(), so the launcher moves on whether or not a referrer was
 * obtained.
 */
package launcher

import android.util.Log
import config.AppConfigHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import kotlin.jvm.internal.Ref
import settings.SettingsStore

/**
 * holder is a mutable box shared with whoever created this listener, so the referrer written here
 * stays readable outside the callback.
 */
class InstallReferrerListener(val holder: Ref.ObjectRef<String>, val client: InstallReferrerClient, val activity: LauncherActivity) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val referrerDetails: ReferrerDetails = client.installReferrer
                    // If reading fails, holder.element keeps its earlier value, and the log line
                    // and the empty check below use that value.
                    holder.element = referrerDetails.installReferrer

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.i("Permen_Comic", "referrerUrl: ${holder.element}")
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Log.e("Permen_Comic", "InstallReferrerService is not supported by the current Play Store.")
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Log.e("Permen_Comic", "InstallReferrerService is unavailable on the current device.")
            }

            else -> {}
        }

        // This runs for every response code, so a non-empty value already in the holder is still
        // saved even when setup did not succeed. The blocking put is used because this callback is
        // not a suspend function.
        if (holder.element.isNotEmpty()) {
            SettingsStore.putDataBlocking(holder.element, "s_app_install_referrer")
            AppConfigHolder.installReferrer = holder.element
        }
        try {
            client.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Called after closing the client and on every branch, including failures.
        activity.next()
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Clears only the in-memory value; any referrer saved earlier under s_app_install_referrer
        // is left in SettingsStore.
        AppConfigHolder.installReferrer = ""
        try {
            client.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.next()
        //连接意外中断
    }
}
