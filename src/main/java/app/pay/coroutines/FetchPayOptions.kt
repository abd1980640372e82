package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 获取支付方式列表。
 */
internal suspend fun fetchPayOptions(viewModel: PayViewModel) = viewModel.payRepository.getPayRecommend()
