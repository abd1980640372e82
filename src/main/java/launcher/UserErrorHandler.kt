/*
 * Reports any failure by sending null on the event channel; the exception itself is not used.
 */
package launcher

import com.dratedor.oversea.comic.ui.launcher.LauncherViewModel

class UserErrorHandler(private val viewModel: LauncherViewModel) {
    suspend fun handle(error: Exception) {
        viewModel.eventChannel.send(null)
    }
}
