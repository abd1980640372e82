/*
 * Emits true on the view model's stateEvents; the call may suspend.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

internal suspend fun ReadFlagSetter(viewModel: ReadViewModel) {
    viewModel.stateEvents.emit(true)
}
