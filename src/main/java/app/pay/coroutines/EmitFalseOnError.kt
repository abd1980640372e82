/*
 * Emits false on loading, the stream emitLoadingTrue sets to true.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 失败时设置 loading 为 false。
 */
internal suspend fun emitFalseOnError(viewModel: PayViewModel, e: Exception) {
    viewModel.loading.emit(false)
}
