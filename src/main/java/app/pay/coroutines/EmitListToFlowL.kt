/*
 * Forwards the given list, unchanged, to the view model's optionsChannel.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitListToFlowL(viewModel: PayViewModel, list: List<*>) {
    viewModel.optionsChannel.emit(list)
}
