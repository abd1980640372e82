package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

// ==================== 状态发射 ====================

/**
 * 发射 loading 状态为 true。
 */
internal suspend fun emitLoadingTrue(viewModel: PayViewModel) {
    viewModel.loading.emit(true)
}
