/*
 * Emits the chosen PayItem on the view model's payItemChannel for its collectors.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitSelectedPayItem(viewModel: PayViewModel, payItem: PayItem) {
    viewModel.payItemChannel.emit(payItem)
}
