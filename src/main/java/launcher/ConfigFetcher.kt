/*
 * Asks the launcher view model's repository for the config and returns the result unchanged, which
 * may be null.
 */
package launcher

import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

class ConfigFetcher(private val viewModel: LauncherViewModel) {
    suspend fun fetch(): Config? {
        return viewModel.repository.fetchConfig()
    }
}
