/*
 * Routes one callback type to unrelated home-screen actions, choosing the action by the branch
 * number fixed at construction and passing it a single untyped value. Branch 0 reacts to the home
 * tab. If another fragment is showing, it switches to home. Otherwise it shows the next-day gold
 * dialog once or reloads home data. The other branches handle Google sign-in results, exit
 * retention, the invitation-code result and the next-day gold reward, and each casts the value to
 * the type it expects.
 */
package app.home2

import android.util.Log
import app.home3.HotFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.NextDayGold
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
import com.dratedor.oversea.comic.view.dialog.NextDayGoldGetDialog
import toast.StringUtils
import config.AppConfigHolder
import settings.SettingsStore
import app.home2.ExitRetentionForwarder as HomeDataCompletion

class MainActivityCallback(
    val activity: MainActivity,
    val branch: Int
): Function1<Any?, Unit> {
    override operator fun invoke(v: Any?) {

        when (this.branch) {
            0 -> {
                // The visible fragment is searched only among those held in the activity's
                // fragments map. The result is null if none of them is visible.
                val currentFragment = (activity.supportFragmentManager.fragments.firstOrNull { it.isVisible && it in activity.fragments.values })
                // Home is matched by exact class, so a subclass of HotFragment would not count.
                val homeFragment = (activity.supportFragmentManager.fragments.firstOrNull { it::class.java == HotFragment::class.java })
                // If no fragment is visible and no HotFragment exists, both are null and therefore
                // equal, so the else path runs.
                if (currentFragment != homeFragment) {
                    activity.binding.navView.selectedItemId = R.id.nav_home_ic
                } else {
                    val nextDayGoldData = AppConfigHolder.user
                    // The dialog appears only for popupType 1 and only while the in-memory flag is
                    // unset. The request below sets the flag and persists it, so later calls take
                    // the reload path instead.
                    if (nextDayGoldData != null && nextDayGoldData.popupType == 1 && AppConfigHolder.showNextDayGoldDialog.not()) {
                        activity.nextDayGoldTipDialog.show()
                        activity.updateShortcuts(willing = true)

                        // Remember that the next-day gold dialog has been shown
                        activity.mainViewModel.launchRequest(
                            block = {
                                AppConfigHolder.showNextDayGoldDialog = true
                                SettingsStore.putData(
                                    value = true,
                                    key = "s_app_is_show_next_day_gold_dialog"
                                )
                            },
                            success = {},
                            showToast = false,
                        )
                    } else {

                        val tabIds = AppConfigHolder.popularBookIds
                        // Popular book IDs are joined into one comma-separated string, for example
                        // [3, 7] becomes "3,7". The load runs without a loading indicator, and its
                        // success, error and completion are each handed to a separate view-model
                        // helper.
                        activity.mainViewModel.launchRequest(HomeDataLoader(activity.mainViewModel, tabIds.joinToString(","))::load, onSuccess = ClearEmitterSuspend(activity.mainViewModel), onError = ClearEmitterOnError(activity.mainViewModel), onComplete = HomeDataCompletion(activity.mainViewModel), showLoading = false)
                    }
                }
            }
            1 -> {
                // A value that is not a GoogleSignInAccount throws ClassCastException. A null ID
                // token is sent as an empty string.
                val account = v as GoogleSignInAccount
                Log.i("Permen_Comic", "Google Login , email = ${account.email}")
                activity.userViewModel.bindAccount(account.idToken ?: "")
            }
            2 -> {
                // A null error appears as "null" in both the log line and the toast text.
                val error = v as String?
                Log.e("Permen_Comic", "Google Login Failed: Error = $error")
                StringUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":" + error)
            }
            3 -> {
                val list = v as List<*>
            }
            4 -> {
                // A null value means there is no retention offer, so the activity finishes at
                // once. Otherwise the retention dialog shows and ignores the back button.
                val exitRetention = v as ExitRetention?
                if (exitRetention == null) {
                    activity.finish()
                } else {
                    val popupInfo = PopupInfo()
                    popupInfo.isDestroyOnDismiss = true
                    popupInfo.isDismissOnBackPressed = false
                    val view: BasePopupView = ExitRetentionDialog(activity, exitRetention = exitRetention)
                    view.popupInfo = popupInfo
                    view.show()
                }
            }
            5 -> {
                val success = v as Boolean
                // The check is marked done whatever the result. Only success shows the tip dialog,
                // which neither outside taps nor the back button dismiss.
                activity.invitationChecked = true
                if (success) {
                    val popupInfo = PopupInfo()
                    popupInfo.isDestroyOnDismiss = true
                    popupInfo.isDismissOnTouchOutside = false
                    popupInfo.isDismissOnBackPressed = false
                    val view: BasePopupView = InvitationCodeTipDialog(activity)
                    view.popupInfo = popupInfo
                    view.show()
                }
            }
            else -> {
                // Every branch other than 0 to 5 lands here. A null reward does nothing. Otherwise
                // the dialog shows the gold amount, shortcuts are updated with willing set to
                // false, and the user is logged out.
                val nextDayGoldData = v as NextDayGold?
                nextDayGoldData?.let {
                    val popupInfo = PopupInfo()
                    NextDayGoldGetDialog(activity).apply {
                        this.goldGetNumber = it.gold
                        this.popupInfo = popupInfo
                    }.show()
                    activity.updateShortcuts(willing = false)
                    activity.userViewModel.logout()
                }
            }
        }
    }
}
