/*
 * Returns whatever payRepository.cashierDesk() yields, typed as Any?.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun loadPayDataFlow(viewModel: PayViewModel): Any? {
    return viewModel.payRepository.cashierDesk()
}
