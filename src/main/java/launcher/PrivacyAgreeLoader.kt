/*
 * Observes the stored privacy-agreement flag, defaulting to false. Each changed value goes to
 * LauncherCallback type 3, which treats it as the agreement flag.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.utils.DataStoreUtil
import kotlinx.coroutines.flow.distinctUntilChanged

class PrivacyAgreeLoader(private val activity: LauncherActivity) {
    suspend fun load() {
        DataStoreUtil.getData("s_app_is_agree_privacy", false).distinctUntilChanged().collect(LauncherCallback(activity, 3))
    }
}
