/*
 * Emits the given list unchanged on vipProductList, and its element type is unchecked.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 发射会员商品列表。
 */
internal suspend fun emitVipProductList(viewModel: PayViewModel, products: List<*>) {
    viewModel.vipProductList.emit(products)
}
