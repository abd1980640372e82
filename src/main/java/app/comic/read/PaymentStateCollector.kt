package app.comic.read

import analytics.EventTracker
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder
import kotlinx.coroutines.CoroutineScope
import pay.Billing
import payment.OrderRequest
import payment.Payment
import payment.Product
import kotlin.coroutines.Continuation

/**
 * The reader's payment job, as the VIP page's pay handler: each order PayViewModel.submitPayment
 * answers (payItemChannel) is paid with the chosen cashier-desk channel (Google Pay when none);
 * when the payment ends the loading popup closes and the order's result is polled (loadOrder).
 */
class PaymentStateCollector(private val activity: ReadActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPayViewModel().payItemChannel.collect { item ->
            val desk = activity.cashierDeskItem
            val user = AppConfigHolder.user
            val request = OrderRequest(item.orderId, Payment(desk?.type ?: "GooglePay", desk?.detail ?: ""),
                Product(item.sku, item.price, null, item.currency), payment.User(user?.idNumber ?: "", user?.userName ?: ""))
            Billing.INSTANCE.startPay(activity, request) {
                activity.loadingDialog.dismiss()
                activity.getPayViewModel().loadOrder(item.orderId)
            }
            EventTracker.trackCreateOrder(activity, mapOf("price" to item.price, "currency" to item.currency, "orderId" to item.orderId))
        }
    }
}
