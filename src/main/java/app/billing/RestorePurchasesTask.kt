/*
 * Notifies the backend of the pending order, if any, and finishes payment with any returned body.
 */
package app.billing

import pay.Billing

suspend fun RestorePurchasesTask() {
    Billing.apply {
        val baseUrl = payment?.pending?.orderId ?: return

        val response = httpRequester.notifyPurchase(baseUrl, null, null)
        response.body?.let { INSTANCE.finishPay(it) }
    }
}
