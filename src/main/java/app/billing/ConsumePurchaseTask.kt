/*
 * Notifies the backend of a purchase and, only on HTTP 200, completes it through googlePayer. A
 * failed step's response goes into tempResponse, a holder the caller owns, only when the
 * purchase's first product is the requested one.
 */
package app.billing

import com.android.billingclient.api.Purchase
import response.isSuccessful
import response.HttpResponse
import pay.Billing
import payment.OrderRequest
import payment2.GooglePayer
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref

suspend fun ConsumePurchaseTask(
    purchase: Purchase,
    request: OrderRequest,
    tempResponse: Ref.ObjectRef<HttpResponse<*>?>,
    googlePayer: GooglePayer
) {
    // Null when the purchase lists no products, so it then never matches a non-null requested id.
    val productId = purchase.products.firstOrNull()
    val userId = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
    val response = Billing.httpRequester.notifyPurchase(userId, purchase, null)

    Billing.sendEvent("onConsumePurchase: 中台", "response = $response")

    if (response.code != HttpURLConnection.HTTP_OK) {
        if (request.product.id == productId) {
            tempResponse.element = response
        }
        return
    }

    val googleResponse = googlePayer.handlePurchase(purchase)
    Billing.sendEvent("onConsumePurchase: Google", "response = $googleResponse")

    if (!googleResponse.isSuccessful() && request.product.id == productId) {
        tempResponse.element = googleResponse
    }
}
