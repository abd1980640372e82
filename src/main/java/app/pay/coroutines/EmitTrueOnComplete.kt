/*
 * Emits true on resultChannel whatever value is passed, since the value is not read.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 设置完成状态为 true。
 */
internal suspend fun emitTrueOnComplete(viewModel: PayViewModel, value: Any?) {
    viewModel.resultChannel.emit(true)
}
