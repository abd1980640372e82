/*
 * Stores the list in payMethods through postValue, then emits the same list on methodsChannel.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitPayListToFlowB(viewModel: PayViewModel, list: List<*>) {
    viewModel.payMethods.postValue(list)
    viewModel.methodsChannel.emit(list)
}
