/*
 * Emits an empty list on vipProductList, exactly as emitEmptyVipList does.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 失败时发射空的会员商品列表。
 */
internal suspend fun emitEmptyVipListOnError(viewModel: PayViewModel, e: Exception) {
    viewModel.vipProductList.emit(emptyList<Any?>())
}
