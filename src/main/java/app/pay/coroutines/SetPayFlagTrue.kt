/*
 * Emits true on the view model's rechargeChannel, the counterpart of setPayFlagFalse.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun setPayFlagTrue(viewModel: PayViewModel) {
    viewModel.rechargeChannel.emit(true)
}
