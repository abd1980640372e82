/*
 * Logs in-app purchase validation results under the "Example_App" tag: each product's success or
 * failure from a response, and on failure the error text plus any throwable's stack trace.
 */
package app.purchase

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class PurchaseValidationListener : PurchaseClient.InAppPurchaseValidationResultListener {

    override fun onResponse(rawResponse: Map<String, InAppPurchaseValidationResult>?) {
        val responses = rawResponse
        // A null map logs nothing; otherwise each entry's success flag picks whether its product
        // purchase or its failure data is logged.
        responses?.forEach {
            with(it.value) {
                val log = if (success) "[PurchaseConnector]:  Product was validated successfully: ${productPurchase}"
                else "[PurchaseConnector]:  Product validation failed: ${failureData}"
                Log.i("Example_App", log)
            }
        }
    }

    override fun onFailure(error: String, throwable: Throwable?) {
        Log.i("Example_App", "[PurchaseConnector]: Validation fail: $error")
        if (throwable != null) {
            throwable.printStackTrace()
        }
    }
}
