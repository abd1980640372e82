/*
 * Publishes an empty list on the view model's payListChannel, so its collectors receive no items.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitEmptyListOnError2(viewModel: PayViewModel, exception: Exception) {
    viewModel.payListChannel.emit(emptyList<Any?>())
}
