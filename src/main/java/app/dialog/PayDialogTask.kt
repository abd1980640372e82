package app.dialog

import com.dratedor.oversea.comic.view.dialog.PayDialog
import view.ViewUtils

internal class PayDialogTask(private val dialog: PayDialog, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val list = ViewUtils.requireAdapter(dialog.binding.rvVipPackage).data
                if (list.isNotEmpty()) {
                    dialog.onPackageSelected?.invoke(list[0])
                }
            }

            else -> dialog.onPaySuccess?.invoke()
        }
    }
}
