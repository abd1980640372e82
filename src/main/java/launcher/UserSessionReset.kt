/*
 * Sends null on the launcher event channel and changes no other state.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

class UserSessionReset(private val viewModel: LauncherViewModel) {
    suspend fun reset() {
        viewModel.eventChannel.send(null)
    }
}
