/*
 * Sends an empty list to the optionsChannel of the given view model.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitEmptyListToFlowL(viewModel: PayViewModel) {
    viewModel.optionsChannel.emit(emptyList<Any?>())
}
