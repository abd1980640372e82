/*
 * Emits a non-null PayResult on orderChannel, so a null from pollPayResult must be handled first.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 发射支付结果。
 */
internal suspend fun emitPayResult(viewModel: PayViewModel, payResult: PayResult) {
    viewModel.orderChannel.emit(payResult)
}
