/*
 * Passes each login flow value to LauncherCallback type 1, which opens MainActivity and finishes
 * the launcher.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherActivity

class UserStateCollector(private val activity: LauncherActivity) {
    suspend fun collect() {
        activity.userViewModel.login.collect(LauncherCallback(activity, 1))
    }
}
