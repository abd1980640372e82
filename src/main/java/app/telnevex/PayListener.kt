package app.telnevex

import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.ui.svip.TelneVexActivity

/** Cashier-desk choice on the SVIP screen: the picked channel is kept and the order submitted. */
class PayListener(private val activity: TelneVexActivity, private val type: Int) : (CashierDeskItem) -> Unit {
    override fun invoke(item: CashierDeskItem) {
        activity.cashierItem = item
        TelneVexActivity.submitOrder(activity)
    }
}
