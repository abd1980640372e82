/*
 * Emits an empty, untyped list on vipProductList, the same stream emitVipProductList feeds.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel

// ==================== 列表发射 ====================

/**
 * 发射空的会员商品列表。
 */
internal suspend fun emitEmptyVipList(viewModel: PayViewModel) {
    viewModel.vipProductList.emit(emptyList<Any?>())
}
