/*
 * Publishes an empty list on the view model's methodsChannel, so its collectors receive no items.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitEmptyListOnErrorB(viewModel: PayViewModel, exception: Exception) {
    viewModel.methodsChannel.emit(emptyList<Any?>())
}
