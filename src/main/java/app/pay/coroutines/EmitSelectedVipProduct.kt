/*
 * Emits the given SVipProduct on selectedVipProduct; collectors receive each product in call
 * order.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.model.SVipProduct
import com.dratedor.oversea.comic.ui.pay.PayViewModel

/**
 * 发射选中的会员商品。
 */
internal suspend fun emitSelectedVipProduct(viewModel: PayViewModel, product: SVipProduct) {
    viewModel.selectedVipProduct.emit(product)
}
