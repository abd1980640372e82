package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 获取支付状态。
 */
internal suspend fun fetchPayStatus(viewModel: PayViewModel) = viewModel.payRepository.getPayComment()
