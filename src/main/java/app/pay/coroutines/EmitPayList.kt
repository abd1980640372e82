/*
 * Forwards the given list, unchanged, to the view model's payListChannel.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitPayList(viewModel: PayViewModel, list: List<*>) {
    viewModel.payListChannel.emit(list)
}
