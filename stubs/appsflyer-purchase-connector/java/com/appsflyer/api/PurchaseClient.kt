// Stand-in for the AppsFlyer purchase connector (com.appsflyer.api): keeps its settings and whether it
// observes transactions; it reports nothing outside the app, so no validation result ever arrives.
package com.appsflyer.api

import android.content.Context
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class PurchaseClient private constructor(builder: Builder) {
    val context: Context = builder.context
    val store: Store = builder.store
    val logSubscriptions = builder.logSubscriptions
    val autoLogInApps = builder.autoLogInApps
    val sandbox = builder.sandbox
    val inAppValidationResultListener = builder.inAppValidationResultListener
    var isObserving = false
        private set

    /**
     * This call only sets isObserving; the AppsFlyer connector itself starts listening to Play
     * Billing purchases here.
     */
    fun startObservingTransactions() {
        isObserving = true
    }

    interface InAppPurchaseValidationResultListener {
        fun onResponse(rawResponse: Map<String, InAppPurchaseValidationResult>?)
        fun onFailure(error: String, throwable: Throwable?)
    }

    class Builder(internal val context: Context, internal val store: Store) {
        internal var logSubscriptions = false
        internal var autoLogInApps = false
        internal var sandbox = false
        internal var inAppValidationResultListener: InAppPurchaseValidationResultListener? = null

        fun logSubscriptions(enabled: Boolean) = apply { logSubscriptions = enabled }
        fun autoLogInApps(enabled: Boolean) = apply { autoLogInApps = enabled }
        fun setSandbox(enabled: Boolean) = apply { sandbox = enabled }
        fun setInAppValidationResultListener(listener: InAppPurchaseValidationResultListener) =
            apply { inAppValidationResultListener = listener }

        fun build() = PurchaseClient(this)
    }
}
