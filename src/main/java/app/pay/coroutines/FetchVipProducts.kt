package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 获取会员商品列表。
 */
internal suspend fun fetchVipProducts(viewModel: PayViewModel) = viewModel.payRepository.getSVipProduct()
