package app.billing

import com.android.billingclient.api.Purchase
import kf.isSuccess
import oi.PayResponse
import pb.Billing
import payment.OrderRequest
import payment2.GooglePayer
import java.net.HttpURLConnection
import kotlin.jvm.internal.Ref

suspend fun ConsumePurchaseTask(
    purchase: Purchase,
    request: OrderRequest,
    tempResponse: Ref.ObjectRef<PayResponse?>,
    googlePayer: GooglePayer
) {
    val productId = purchase.products.firstOrNull()
    val userId = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
    val response = Billing.httpRequester.notifyPurchase(userId, purchase, null)

    Billing.log("onConsumePurchase: 中台", "response = $response")

    if (response.code != HttpURLConnection.HTTP_OK) {
        if (request.product.productId == productId) {
            tempResponse.element = response
        }
        return
    }

    val googleResponse = googlePayer.handlePurchase(purchase)
    Billing.log("onConsumePurchase: Google", "response = $googleResponse")

    if (!googleResponse.isSuccess() && request.product.productId == productId) {
        tempResponse.element = googleResponse
    }
}
