package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.api.RetrofitClient

// ==================== API 调用 ====================

/**
 * 从 API 获取订单。
 */
internal suspend fun fetchOrderById(viewModel: PayViewModel, orderId: String) = RetrofitClient.apiService.getPayResult(orderId).data
