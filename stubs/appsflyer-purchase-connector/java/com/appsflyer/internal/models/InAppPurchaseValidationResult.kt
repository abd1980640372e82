// Stand-in for the AppsFlyer purchase connector: the outcome of validating one in-app purchase.
package com.appsflyer.internal.models

data class InAppPurchaseValidationResult(
    val success: Boolean,
    val productPurchase: Map<String, Any?>?,
    val failureData: Map<String, Any?>?
)
