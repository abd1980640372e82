/*
 * Routes an ApiResult onto payChannel, sending its data when the code is exactly 200; any other
 * code, such as 404, sends null.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun handleApiResultCode(viewModel: PayViewModel, result: ApiResult<*>) {
    if (result.code == 200) {
        viewModel.payChannel.emit(result.data)
    } else {
        viewModel.payChannel.emit(null)
    }
}
