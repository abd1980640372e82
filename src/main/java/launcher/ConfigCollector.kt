/*
 * Passes every value of the launcher view model's event flow to LauncherCallback type 0, which
 * handles config results.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherActivity

class ConfigCollector(private val activity: LauncherActivity) {
    suspend fun collect() {
        activity.launcherViewModel.eventFlow.collect(LauncherCallback(activity, 0))
    }
}
