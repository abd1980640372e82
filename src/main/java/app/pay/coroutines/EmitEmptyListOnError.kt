/*
 * Sends an empty list to optionsChannel; the exception argument is not read.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 失败时发射空列表。
 */
internal suspend fun emitEmptyListOnError(viewModel: PayViewModel, e: Exception) {
    viewModel.optionsChannel.emit(emptyList())
}
