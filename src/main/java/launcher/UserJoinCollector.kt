/*
 * Passes each value of the user view model's logout flow to LauncherCallback type 2, which opens
 * MainActivity.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherActivity

class UserJoinCollector(private val activity: LauncherActivity) {
    suspend fun collect() {
        activity.userViewModel.logout.collect(LauncherCallback(activity, 2))
    }
}
