/*
 * Runs the follow-up work handed to the pay dialog's dismissWith. Type 0 reports the first
 * selected package position and, when that index lies within productList, the matching product,
 * while any other type calls the success callback.
 */
package app.dialog

import com.dratedor.oversea.comic.view.dialog.PayDialog
import views.getSelected
import views.getSelector

internal class PayDialogTask(private val dialog: PayDialog, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val list = dialog.binding.rvVipPackage.getSelector().getSelected()
                if (list.isNotEmpty()) {
                    dialog.onPackageSelected?.invoke(list[0])
                    dialog.productList?.getOrNull(list[0])?.let { dialog.onProductClick?.invoke(it) }
                }
            }

            else -> dialog.onPaySuccess?.invoke()
        }
    }
}
