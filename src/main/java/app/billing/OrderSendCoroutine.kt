/*
 * Opens the web checkout for the pending order. It builds the URL from the base URL, the
 * lowercased payment type and the order id, and logs it. It then stores title and URL in the
 * chosen page's PayPageArgs fields and starts that page.
 */
package app.billing

import android.app.Activity
import android.content.Intent
import com.dratedor.oversea.comic.api.ApiService
import com.dratedor.pay.livpay.LivPayWebActivity
import com.dratedor.pay.payermax.PayerMaxWebActivity
import com.dratedor.pay.sitobank.SitoBankWebActivity
import pay.Billing
import payargs.PayPageArgs
import payment.OrderRequest

/**
 * 打开网页支付: opens the channel's checkout page for the order just created; the page is served
 * under the backend's base URL (system property comic.api.baseUrl).
 */
suspend fun OrderSendCoroutine(params: OrderRequest, activity: Activity) {
    // Returns silently when Billing has no payment or no pending order.
    val orderId = Billing.payment?.pending?.orderId ?: return
    val type = params.payment.type
    val title = params.payment.label ?: type
    // Type PayerMax with order 42 gives base + "page/payermax?orderSn=42"; the base is joined with
    // no separator added.
    val url = System.getProperty("comic.api.baseUrl", ApiService.BASE_URL) + "page/" + type.lowercase() + "?orderSn=" + orderId
    Billing.sendEvent("onWebPay", "url = $url")
    // Any type other than LivPay or PayerMax goes to the SitoBank page.
    val page = when (type) {
        "LivPay" -> LivPayWebActivity::class.java.also { PayPageArgs.livPayTitle = title; PayPageArgs.livPayUrl = url }
        "PayerMax" -> PayerMaxWebActivity::class.java.also { PayPageArgs.payerMaxTitle = title; PayPageArgs.payerMaxUrl = url }
        else -> SitoBankWebActivity::class.java.also { PayPageArgs.sitoBankTitle = title; PayPageArgs.sitoBankUrl = url }
    }
    activity.startActivity(Intent(activity, page))
}
