/*
 * Returns the result of getFirstGoldRecharge from the shared RetrofitClient.apiService, typed as
 * Any?.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun fetchFirstGoldRecharge(viewModel: PayViewModel): Any? {
    return RetrofitClient.apiService.getFirstGoldRecharge()
}
