/*
 * Emits true on loading, as emitLoadingTrue does; the value argument is not read.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 设置 loading 为 true。
 */
internal suspend fun emitTrueOnError(viewModel: PayViewModel, value: Any?) {
    viewModel.loading.emit(true)
}
