package response

import com.android.billingclient.api.BillingClient.BillingResponseCode
import payment.Details

/**
 * Outcome of a pay step, from the billing library (its response codes) or from the backend (HTTP
 * codes): the code, its text and the payload.
 */
data class HttpResponse<T>(val code: Int, val message: String?, val body: T?)

/** A billing-library step succeeded. */
fun HttpResponse<*>.isSuccessful() = code == BillingResponseCode.OK

fun HttpResponse<*>.toDetails() = Details(code, message)
