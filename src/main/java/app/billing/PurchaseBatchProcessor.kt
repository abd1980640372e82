/*
 * Handles a billing update. With no purchases, it reports the result code to the backend and ends
 * the pending payment. Otherwise it processes every purchase concurrently in the receiver scope
 * and returns once all have finished.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import common.formatResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import pay.Billing
import payment.Details
import payment.PayResult as PayResult2
import payment2.GooglePayer
import java.net.HttpURLConnection

suspend fun CoroutineScope.PurchaseBatchProcessor(
    purchases: List<Purchase>?,
    config: BillingResult,
    googlePayer: payment2.GooglePayer
) {

    if (purchases.isNullOrEmpty()) {
        val code = config.responseCode
        val message = code.formatResultCode()

        val details = Details(code, message)
        details.toString().let {
            // The backend is told only when a pending order exists, but finishPay runs either way.
            Billing.payment?.pending?.orderId?.let { baseUrl ->
                Billing.httpRequester.notifyPurchase(baseUrl, null, it)
            }
        }

        Billing.INSTANCE.finishPay(
            PayResult2(
                if (code == BillingResponseCode.USER_CANCELED) {
                    3000
                } else {
                    2000
                },
                details
            )
        )

        return
    }

    purchases.map { purchase ->
        async {
            val userId = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
            val activityId = Billing.payment?.pending?.orderId

            // The pending order id is tried first; with no pending order the account id is used
            // instead.
            var response = if (activityId != null) {
                Billing.httpRequester.notifyPurchase(activityId, purchase, null)
            } else {
                null
            }

            if (response == null) {
                response = Billing.httpRequester.notifyPurchase(userId, purchase, null)
            }

            if (response.code == HttpURLConnection.HTTP_OK) {
                googlePayer.handlePurchase(purchase)
            }

            // Payment finishes only for a purchase whose account id equals the pending order id.
            // With no pending order, activityId is null and never equals the non-null userId, so
            // payment does not finish here.
            if (userId == activityId) {
                response.body?.let { payResult ->
                    Billing.INSTANCE.finishPay(payResult)
                }
            }
        }
    }.awaitAll()
}
