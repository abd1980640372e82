package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import gb.IntFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import pb.Billing
import payment.Details
import payment.PayResult2
import payment2.GooglePayer
import java.net.HttpURLConnection

suspend fun CoroutineScope.PurchaseBatchProcessor(
    purchases: List<Purchase>?,
    config: BillingResult,
    googlePayer: payment2.GooglePayer
) {

    if (purchases.isNullOrEmpty()) {
        val code = config.responseCode
        val message = IntFormatter.format(code)

        val details = Details(code, message)
        details.toString().let {
            pb.Billing.session?.orderInfo?.baseUrl?.let { baseUrl ->
                pb.Billing.httpRequester.notifyPurchase(baseUrl, null, it)
            }
        }

        pb.Billing.publish(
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
            val activityId = pb.Billing.session?.orderInfo?.baseUrl

            var response = if (activityId != null) {
                pb.Billing.httpRequester.notifyPurchase(activityId, purchase, null)
            } else {
                null
            }

            if (response == null) {
                response = pb.Billing.httpRequester.notifyPurchase(userId, purchase, null)
            }

            if (response.code == HttpURLConnection.HTTP_OK) {
                googlePayer.handlePurchase(purchase)
            }

            if (userId == activityId) {
                response.payResult?.let { payResult ->
                    pb.Billing.publish(payResult)
                }
            }
        }
    }.awaitAll()
}
