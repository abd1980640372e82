package app.billing

import pb.Billing

suspend fun RestorePurchasesTask() {
    pb.Billing.apply {
        val baseUrl = session?.orderInfo?.baseUrl ?: return

        val response = httpRequester.notifyPurchase(baseUrl, null, null)
        response?.payResult?.let { publish(it) }
    }
}
