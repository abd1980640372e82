/*
 * Emits false on the view model's rechargeChannel, the counterpart of setPayFlagTrue.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun setPayFlagFalse(viewModel: PayViewModel) {
    viewModel.rechargeChannel.emit(false)
}
