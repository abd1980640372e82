package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 创建订单。
 */
internal suspend fun createOrder(viewModel: PayViewModel, productId: String, channelCode: String) =
    viewModel.payRepository.buyChapter(productId, channelCode)
