/*
 * Sends an empty list to the payListChannel of the given view model.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitEmptyPayListA(viewModel: PayViewModel) {
    viewModel.payListChannel.emit(emptyList<Any?>())
}
