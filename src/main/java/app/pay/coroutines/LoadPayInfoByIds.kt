/*
 * Passes both ids, in the given order, to payRepository.placeOrder and returns its result.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun loadPayInfoByIds(viewModel: PayViewModel, id1: String, id2: String): Any? {
    return viewModel.payRepository.placeOrder(id1, id2)
}
