/*
 * Sends an empty list to the methodsChannel of the given view model.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitEmptyListToFlowB(viewModel: PayViewModel) {
    viewModel.methodsChannel.emit(emptyList<Any?>())
}
