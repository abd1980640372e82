/*
 * Wraps an index as a no-argument function. Indices 0 to 2 log a Facebook login-cancel message and
 * return Unit. Every other index returns a string read from the billing config.
 */
package app.home2

import android.util.Log
import billing.Billing

class UrlKeys(
    val index: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (index) {
            0, 1, 2 -> logFacebookLoginCancel()
            else -> return readConfigValue()
        }
        return Unit
    }

    fun logFacebookLoginCancel() {
        when (index) {
            0 -> Log.i("Permen_Comic", "facebook onLoginCancel")
            1 -> Log.i("Permen_Comic", "facebook onLoginCancel")
            else -> Log.i("Permen_Comic", "facebook onLoginCancel")
        }
    }

    fun readConfigValue(): String {
        return when (index) {
            // Indices 3, 5 and 7 read the links entry, and every other index reads the options
            // entry; for example, 4 reads options. An empty string is returned whenever any step
            // of the chain is null.
            3, 5, 7 -> Billing.config?.links?.entry?.value ?: ""
            else -> Billing.config?.options?.entry?.value ?: ""
        }
    }

    companion object {
        val LOG_CANCEL_0 = UrlKeys(0)
        val LOG_CANCEL_1 = UrlKeys(1)
        val LOG_CANCEL_2 = UrlKeys(2)
        val LOG_CANCEL_3 = UrlKeys(3)
        val LOG_CANCEL_4 = UrlKeys(4)
        val LOG_CANCEL_5 = UrlKeys(5)
        val LOG_CANCEL_6 = UrlKeys(6)
        val LOG_CANCEL_7 = UrlKeys(7)
        val LOG_CANCEL_8 = UrlKeys(8)
    }
}
