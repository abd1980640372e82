/*
 * Runs the start-up screen: it settles the install referrer, a device id and any push extras, then
 * loads the saved user and settings into AppConfigHolder and starts the coroutines that continue
 * the launch. initData uses a stored referrer and calls next directly, or starts an
 * InstallReferrerClient connection and returns without calling next, handing the holder and client
 * to the listener. next restores the user, two flags and the language, then starts the
 * privacy-agreement loader. initViews2 starts the config, user-join and user-state collectors, and
 * initEventsView chooses guest login or a user refresh from whether a user was restored.
 */
package com.dratedor.oversea.comic.ui.launcher

import settings.SettingsStore
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.measurement.g3_2
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.prefs.PushActionRouter
import kotlinx.coroutines.launch
import config.AppConfigHolder
import app.ui.binding.RootOnlyBinding
import launcher.ConfigCollector
import launcher.InstallReferrerListener
import launcher.PrivacyAgreeLoader
import launcher.UserJoinCollector
import launcher.UserStateCollector
import app.injection.HiltBaseActivity
import analytics.EventTracker
import java.security.MessageDigest
import java.util.UUID
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class LauncherActivity : HiltBaseActivity<RootOnlyBinding>(6) {

    val launcherViewModel: LauncherViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    var retryCount: Int = 0

    override fun initData() {

        // A Ref.ObjectRef is used so InstallReferrerListener is handed the same holder object, not
        // just its current string.
        val referrerUrlHolder = Ref.ObjectRef<String>().apply {
            this.element = SettingsStore.get("", "s_app_install_referrer")
        }
        // A stored referrer skips the InstallReferrerClient round trip entirely.
        if ((referrerUrlHolder.element as CharSequence).isNotEmpty()) {
            AppConfigHolder.installReferrer = referrerUrlHolder.element as String
            Log.i("Permen_Comic", "referrerUrl: ${referrerUrlHolder.element}")
        } else {
            try {
                val referrerClient = InstallReferrerClient.newBuilder(this).build()
                // The listener continues the launch once the referrer is known
                referrerClient.startConnection(
                    InstallReferrerListener(
                        referrerUrlHolder,
                        referrerClient,
                        this
                    )
                )
                // Returning here keeps next() from running before the referrer result arrives.
                return
            } catch (e: Exception) {
                e.printStackTrace()
                AppConfigHolder.installReferrer = ""
            }
        }

        next()
    }

    override fun createBinding(): RootOnlyBinding = RootOnlyBinding.inflate(layoutInflater)

    override fun setupViews() {
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        EventTracker.logEvent(this, mapOf("statePageShow" to "showSuccess"))
        // Device id: the saved one, else ANDROID_ID, else a random UUID; hashed and saved
        if (g3_2.e.isEmpty()) {
            var deviceId = ""
            try {
                // A failed read is swallowed, which leaves deviceId empty so the fallback chain
                // runs.
                deviceId = SettingsStore.get("", "s_app_device_id")
            } catch (e: Exception) {
            }
            g3_2.e = deviceId
            // Only a freshly derived id is written back; a stored one is used exactly as read.
            if (deviceId.isEmpty()) {
                g3_2.e = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: ""
                // With an empty ANDROID_ID, the 36-char UUID loses its 4 dashes to give 32 hex
                // chars, gets the fixed suffix appended, goes through g3_2.c and is prefixed with
                // "uu"; otherwise ANDROID_ID goes through g3_2.c with no prefix.
                val deviceIdEncryption =
                    if (g3_2.e.isEmpty()) UUID.randomUUID()
                        .toString()
                        .replace("-", "")
                        .also { g3_2.e = it }
                        .let {
                            g3_2.e +
                                "00000000000000000000000000000000000000000000000000000000"
                        }
                        .also { g3_2.e = it }
                        .let { "uu" + g3_2.c(it) } else g3_2.c(g3_2.e)
                g3_2.e = deviceIdEncryption
                try {
                    // A failed write is ignored, so the id is derived again on the next launch,
                    // and on the UUID path that gives a different value.
                    SettingsStore.put(
                        deviceIdEncryption,
                        "s_app_device_id"
                    )
                } catch (e: Exception) {
                }
            }
        }
        // This assignment runs on every path, so AppConfigHolder.deviceId always matches g3_2.e.
        AppConfigHolder.deviceId = g3_2.e

        try {
            // API 28 (P) and later read signers from signingInfo; older versions use the
            // deprecated signatures field.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // A null signingInfo becomes an empty array, so the loop below logs nothing.
                val signatures =
                    packageManager.getPackageInfo(
                        this.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    ).signingInfo?.apkContentsSigners.orEmpty()
                signatures
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(
                    this.packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
            }
            for (signature in info) {
                // Each signature gets a new SHA-1 MessageDigest, so every digest is independent;
                // it is Base64-encoded and logged.
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.i("Permen_Comic", "KeyHash: ${Base64.encodeToString(md.digest(), Base64.DEFAULT)}")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        intent.extras?.let {
            // Only extras tagged messageType=push are copied; Bundle.getString gives null for
            // non-string values, and the String? map keeps them as null.
            if (it.getString("messageType") == "push") {
                val map = LinkedHashMap<String, String?>()
                for (key in it.keySet()) {
                    map[key] = it.getString(key)
                }
                // The extras are stored in PushActionRouter.pendingExtras, not acted on here.
                PushActionRouter.pendingExtras = map
            }
        }
    }

    fun next() {
        val userInfo = SettingsStore.get("", "s_app_user_info")
        // A missing saved user or one that fails to parse ends up as null, because null userInfo
        // skips the let and the Gson exception is caught.
        val user = userInfo?.let {
            try {
                Gson().fromJson<User>(it, object : TypeToken<User>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Both the plain field and the LiveData are set, so direct readers and observers see the
        // same user.
        AppConfigHolder.user = user
        AppConfigHolder.userLiveData.value = user
        // Both flags fall back to false when nothing has been stored.
        AppConfigHolder.showNextDayGoldDialog = SettingsStore.get(
            false,
            "s_app_is_show_next_day_gold_dialog"
        )
        AppConfigHolder.needLoadSubscribeSku = SettingsStore.get(
            false,
            "s_app_need_load_subscribe_sku"
        )
        // The language chosen in the settings (DebouncedClickListener kind 11); requests carry it
        AppConfigHolder.language = SettingsStore.get(AppConfigHolder.language, "s_app_language")
        // The loader runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch { PrivacyAgreeLoader(this@LauncherActivity).load() }
    }

    /**
     * Each collector gets its own coroutine, so one that stays suspended in collect does not hold
     * back the others.
     */
    override fun initViews2() {
        lifecycleScope.launch { ConfigCollector(this@LauncherActivity).collect() }
        lifecycleScope.launch { UserJoinCollector(this@LauncherActivity).collect() }
        lifecycleScope.launch { UserStateCollector(this@LauncherActivity).collect() }
    }

    /** After the config (and the IP lookup): sign in as a visitor when no user is saved, else refresh the saved user. */
    fun initEventsView() {
        // The choice reads AppConfigHolder.user as set by next(), so next must have run before
        // this.
        if (AppConfigHolder.user == null) userViewModel.guestLogin() else userViewModel.refreshUser()
    }

    companion object {
        const val defaultCode = 0
    }
}
