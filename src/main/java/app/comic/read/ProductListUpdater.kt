package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity

/** Refreshes the pay dialog's package list, keeping the checked position while it is still in range. */
class ProductListUpdater(val activity: ReadActivity) : suspend (List<Any?>) -> Unit {

    override suspend fun invoke(products: List<Any?>) {
        val dialog = activity.payDialog
        if (!dialog.isShow) return
        if (dialog.isShow) {
            val rv = dialog.binding.rvVipPackage
            val pos = w6.d_2.C(rv).r.let { if (it.isEmpty()) 0 else (it[0] as Number).toInt() }
            dialog.binding.rvVipPackage.let { rv ->
                w6.d_2.i0(rv, products)
                if (products.isNotEmpty() && pos in products.indices) w6.d_2.C(rv).m(pos, true)
            }
        }
    }
}
