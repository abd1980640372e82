package app.pay.coroutines

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import kotlinx.coroutines.delay

/**
 * 轮询支付结果。
 *
 * 1. 延迟 viewModel.timeoutMillis 毫秒后调用 API 查询支付结果
 * 2. 如果返回码不是 200 则再延迟 viewModel.timeoutMillis 毫秒后重试一次
 * 3. 返回 PayResult 或 null
 *
 * [orderId] 订单 ID
 * 返回 PayResult 或 null
 */
internal suspend fun pollPayResult(viewModel: PayViewModel, orderId: String): PayResult? {
    delay(viewModel.timeoutMillis)
    val obj = RetrofitClient.apiService.getPayResult(orderId)
    if (obj.code != 200) {
        delay(viewModel.timeoutMillis)
        val obj2 = RetrofitClient.apiService.getPayResult(orderId)
        if (obj2.code != 200) {
            return null
        }
        return obj2.data
    }
    return obj.data
}
