package app.comic.read

import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog

/**
 * The reader's pay channels for the product the user chose (PayViewModel.secondaryState): with one channel it pays
 * on it at once; otherwise the cashier desk opens at the product's price and pays on the channel checked there (with
 * none it says "No payment method").
 */
class SecondaryStateCollector(private val activity: ReadActivity) : suspend (List<CashierDeskItem>) -> Unit {
    override suspend fun invoke(items: List<CashierDeskItem>) {
        if (items.size == 1) {
            activity.cashierDeskItem = items.first()
            ReadActivity.startPayment(activity)
        } else {
            val dialog = CashierDeskDialog(activity)
            dialog.setItemPrice(activity.lastTopic)
            dialog.setCashierDeskList(items)
            dialog.setOnPayListener(ReadActivityAction(activity, 11))
            dialog.show()
        }
    }
}
