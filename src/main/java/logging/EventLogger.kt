package logging

import android.util.Log

/**
 * Log lines of the Kochava events module (host API calls, rejected parameters).
 */
object EventLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logInvalidParameter(tag: String, method: String, parameter: String) {
        Log.w(tag, "$method(): invalid parameter: $parameter")
    }
}
