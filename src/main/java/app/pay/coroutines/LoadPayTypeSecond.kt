/*
 * Requests the pay list from payRepository with the fixed argument 2.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun loadPayTypeSecond(viewModel: PayViewModel): Any? {
    return viewModel.payRepository.getPayList(2)
}
