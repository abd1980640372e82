/*
 * Stores a config in AppConfigHolder, posts it to live-data observers, saves it as JSON under
 * s_app_config, and then sends it on the view model's event channel.
 */
package launcher

import config.AppConfigHolder
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel
import settings.SettingsStore
import util.ViewUtils

class ConfigSaver(private val viewModel: LauncherViewModel) {
    suspend fun save(config: Config?) {
        AppConfigHolder.config = config
        AppConfigHolder.configLiveData.postValue(config)
        val json = ViewUtils.toJson(config)
        SettingsStore.putData(json, "s_app_config")
        // Sent last, so anything receiving it from the channel runs after AppConfigHolder already
        // holds the same config.
        viewModel.eventChannel.send(config)
    }
}
