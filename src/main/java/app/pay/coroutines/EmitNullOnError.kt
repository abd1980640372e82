/*
 * Emits null on payChannel, the same value handleApiResultCode sends for any code other than 200.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun emitNullOnError(viewModel: PayViewModel, exception: Exception) {
    viewModel.payChannel.emit(null)
}
