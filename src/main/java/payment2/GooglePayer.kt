/*
 * Lets callers connect to Play billing, look up products and owned purchases, start a purchase and
 * settle a bought purchase, all through suspending calls. launchPurchaseFlow, handlePurchase,
 * queryProduct and queryAllPurchases first call awaitConnection. That call connects on demand and
 * reuses the connection while the connecting flag stays true. When it fails, they return an
 * HttpResponse that carries the stored errorCode. The outcome of a purchase is not returned by
 * launchPurchaseFlow; it arrives later through the purchases-updated listener, which forwards it
 * to the callback field. Each result carries either a billing library response code or one of the
 * payer's own codes listed in responseCodeNames.
 */
package payment2

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import common.formatResultCode
import response.HttpResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.functions.Function2

/**
 * Wraps the Play billing client behind suspending calls that report their outcome as [HttpResponse].
 */
class GooglePayer(context: Context) {
    companion object {
        /**
         * Maps response codes to readable names. Among the payer's own codes, this class returns
         * 8001 when no product matches, 9001 for a subscription already acknowledged, 9002 for a
         * pending purchase and 9003 for any other non-purchased state.
         */
        val responseCodeNames = mutableMapOf(
            BillingResponseCode.FEATURE_NOT_SUPPORTED to "FEATURE_NOT_SUPPORTED",
            BillingResponseCode.SERVICE_DISCONNECTED to "SERVICE_DISCONNECTED",
            BillingResponseCode.OK to "OK",
            BillingResponseCode.USER_CANCELED to "USER_CANCELED",
            BillingResponseCode.SERVICE_UNAVAILABLE to "SERVICE_UNAVAILABLE",
            BillingResponseCode.BILLING_UNAVAILABLE to "BILLING_UNAVAILABLE",
            BillingResponseCode.ITEM_UNAVAILABLE to "ITEM_UNAVAILABLE",
            BillingResponseCode.DEVELOPER_ERROR to "DEVELOPER_ERROR",
            BillingResponseCode.ERROR to "ERROR",
            BillingResponseCode.ITEM_ALREADY_OWNED to "ITEM_ALREADY_OWNED",
            BillingResponseCode.ITEM_NOT_OWNED to "ITEM_NOT_OWNED",
            BillingResponseCode.NETWORK_ERROR to "NETWORK_ERROR",
            // codes of this payer's own, beyond the billing library's
            8001 to "PRODUCT_NOT_FOUND",
            9001 to "PURCHASE_ACKNOWLEDGED",
            9002 to "PURCHASE_PENDING",
            9003 to "PURCHASE_UNSPECIFIED"
        )
    }

    // region 1.Init
    private val purchasesUpdatedListener = lazy {
        // Reads callback at each delivery, so it may be set or replaced after the client is built;
        // while callback is null, purchase updates go nowhere.
        PurchasesUpdatedListener { billingResult, purchases ->
            callback?.invoke(billingResult, purchases)
        }
    }

    private val billingClientLazy = lazy {
        // Built on the first access to billingClient with the listener attached. Pending purchases
        // are enabled, so they can arrive with a PENDING state, which handlePurchase reports as
        // 9002.
        BillingClient.newBuilder(context).setListener(purchasesUpdatedListener.value).enablePendingPurchases().build()
    }
    val billingClient: BillingClient get() = billingClientLazy.value

    /**
     * True only after a setup finished with OK and until a disconnect. Whenever it is true,
     * errorCode holds OK, because the state listener writes both together and they start as false
     * and 0.
     */
    private var connecting: Boolean = false
    /**
     * Receives the result and purchase list of every purchase update, including those that follow
     * launchPurchaseFlow.
     */
    var callback: Function2<BillingResult, List<Purchase>?, Unit>? = null
    /**
     * Last response code seen by the state listener; callers return it when awaitConnection gives
     * false.
     */
    private var errorCode: Int = 0

    /**
     * Returns at once when already connected. Otherwise it starts a connection, suspends until the
     * listener first answers, then returns the fresh connecting flag. Example: setup finishes with
     * BILLING_UNAVAILABLE, so connecting is false, errorCode holds that code and the call returns
     * false; the next call tries again.
     */
    suspend fun awaitConnection(): Boolean {
        if (!connecting) {
            suspendCoroutine<Unit> { continuation ->
                // the state listener may be called more than once, resume only the first time
                var resumed = false
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        connecting = (billingResult.responseCode == BillingResponseCode.OK)
                        errorCode = billingResult.responseCode
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Unit)
                        }
                    }

                    // The listener stays registered after the first resume, so a later disconnect
                    // still clears connecting here, and the next awaitConnection starts a new
                    // connection.
                    override fun onBillingServiceDisconnected() {
                        connecting = false
                        errorCode = BillingResponseCode.SERVICE_DISCONNECTED
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Unit)
                        }
                    }
                })
            }
        }
        return connecting
    }
    //endregion

    //region 2.Pay
    suspend fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, obfuscatedAccountId: String, obfuscatedProfileId: String): HttpResponse<Unit> {
        if (!awaitConnection()) {
            return HttpResponse(errorCode, (errorCode.formatResultCode()), null)
        }

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(ProductDetailsParams.newBuilder().apply {
                setProductDetails(productDetails)
                // A subscription without offers gets an empty string as its offer token; other
                // product types set no token.
                if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    /* subscriptions are bought through the offer token of their first offer */
                    setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
                }
            }.build())).setObfuscatedAccountId(obfuscatedAccountId).setObfuscatedProfileId(obfuscatedProfileId).build()

        // This code only says whether the flow could be launched; whether the user bought the
        // product is reported later through callback.
        val responseCode = billingClient.launchBillingFlow(activity, flowParams)
        Log.d("ExamplePay", "GooglePayer_pay responseCode = ${responseCode.responseCode}")
        return HttpResponse(responseCode.responseCode, (responseCode.responseCode.formatResultCode()), null)
    }

    /**
     * Consumes a purchased in-app product or acknowledges a purchased subscription.
     * Pending and other non-purchased states are reported without touching the purchase.
     */
    suspend fun handlePurchase(purchase: Purchase): HttpResponse<String> {
        // Falls back to an empty string when the purchase lists no products; every result of this
        // method carries this id back to the caller.
        val firstProductId = purchase.products.firstOrNull() ?: ""
        if (!awaitConnection()) {
            return HttpResponse(errorCode, (errorCode.formatResultCode()), firstProductId)
        }
        val purchaseState = purchase.purchaseState
        if (purchaseState != PurchaseState.PURCHASED) {
            // PENDING maps to 9002; any other state that is not PURCHASED maps to 9003, and the
            // purchase is left untouched.
            val stateCode = if (purchaseState != PurchaseState.PENDING) 9003 else 9002
            return HttpResponse(stateCode, (stateCode.formatResultCode()), firstProductId)
        }

        // The product type decides how the purchase is settled. When neither type yields details,
        // the method falls through to 8001 at the end.
        val productDetails = queryProductAnyType(firstProductId)
        val productType = productDetails?.productType
        if (productType == BillingClient.ProductType.INAPP) {
            // One-time products are consumed, and the consume result code is returned as is.
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            val consumeResult = billingClient.consumePurchase(consumeParams)

            Log.d("ExamplePay", "GooglePayer_consumePurchase consumeResult = ${consumeResult}")
            return HttpResponse(consumeResult.billingResult.responseCode, (consumeResult.billingResult.responseCode.formatResultCode()), firstProductId)
        } else if (productType == BillingClient.ProductType.SUBS) {
            // A subscription is acknowledged only if it is not yet acknowledged; otherwise 9001 is
            // returned without any billing call.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)

                Log.d("ExamplePay", "GooglePayer_acknowledgePurchase billingResult = ${billingResult}")
                return HttpResponse(billingResult.responseCode, (billingResult.responseCode.formatResultCode()), firstProductId)
            } else {
                return HttpResponse(9001, (9001.formatResultCode()), firstProductId)
            }
        }
        return HttpResponse(8001, (8001.formatResultCode()), firstProductId)
    }
    //endregion

    //region 3.Query
    suspend fun queryProduct(productId: String): HttpResponse<ProductDetails> {
        val productType: String? = null
        if (!awaitConnection()) {
            return HttpResponse(errorCode, (errorCode.formatResultCode()), null)
        }

        if (productType != null) {
            val productDetailsResult = queryProductDetails(productId, productType)
            val resultCode = productDetailsResult.billingResult.responseCode
            val typedProductDetails = productDetailsResult.productDetailsList?.firstOrNull()
            val responseCode = if (typedProductDetails == null && resultCode == BillingResponseCode.OK) 8001 else resultCode
            return HttpResponse(responseCode, (responseCode.formatResultCode()), typedProductDetails)
        }

        val productDetails = queryProductAnyType(productId)
        // A found product reports errorCode, which is OK here because awaitConnection returned
        // true. No match gives 8001 with null data, also when the queries themselves failed.
        val responseCode = productDetails?.let { errorCode } ?: 8001
        return HttpResponse(responseCode, (responseCode.formatResultCode()), productDetails)
    }

    /**
     * Asks for INAPP first and for SUBS only when that yields nothing. A subscription therefore
     * costs two queries, and an id found as INAPP never reaches the SUBS query. It does not
     * connect on its own; its callers here call awaitConnection before it.
     */
    suspend fun queryProductAnyType(productId: String): ProductDetails? {
        val inappProductDetailsResult = queryProductDetails(productId, BillingClient.ProductType.INAPP)
        val inapp = inappProductDetailsResult.productDetailsList?.firstOrNull()
        if (inapp != null) {
            return inapp
        }

        val subsProductDetailsResult = queryProductDetails(productId, BillingClient.ProductType.SUBS)
        return subsProductDetailsResult.productDetailsList?.firstOrNull()
    }

    /**
     * Queries a single product of the given type and returns the library result unchanged. The
     * steps after the query only log the first entry, and the one-time offer line is skipped when
     * that entry has no one-time offer, as subscriptions do.
     */
    suspend fun queryProductDetails(productId: String, productType: String): ProductDetailsResult {
        Log.d("ExamplePay", "GooglePayer_queryProductDetails productId = $productId productType = $productType")

        /* 1. create a list of products with the corresponding productId and productType */
        val productList = arrayListOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(productType).build())
        /* 2. wrap the productList with queryProductDetailsParams */
        val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        /* 3. query the product details */
        val queryResult: ProductDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
        Log.d("ExamplePay", "GooglePayer_queryProductDetails responseCode = ${queryResult.billingResult.responseCode} size = ${queryResult.productDetailsList?.size}")

        /* 4. log the first product's details, if any */
        val productDetails = queryResult.productDetailsList?.firstOrNull() ?: return queryResult

        Log.d("ExamplePay", "GooglePayer_productDetails name = ${productDetails.name} title = ${productDetails.title} description = ${productDetails.description}")
        productDetails.oneTimePurchaseOfferDetails?.run {
            Log.d("ExamplePay", "GooglePayer_oneTimePurchaseOfferDetails formattedPrice = ${formattedPrice} priceCurrencyCode = ${priceCurrencyCode} priceAmountMicros = ${priceAmountMicros}")
        }

        /* 5. return the query result */
        return queryResult
    }

    /**
     * Joins owned INAPP purchases and then SUBS ones into one list. The code reported is the
     * connection's OK, read before the queries, so a failed query shows only as missing entries,
     * not as an error code.
     */
    suspend fun queryAllPurchases(): HttpResponse<List<Purchase>> {
        if (!awaitConnection()) {
            return HttpResponse(errorCode, (errorCode.formatResultCode()), null)
        }

        val responseCode = errorCode
        val responseMessage = responseCode.formatResultCode()
        val inappPurchaseResult = queryPurchases(BillingClient.ProductType.INAPP)
        val subsPurchaseResult = queryPurchases(BillingClient.ProductType.SUBS)
        val purchaseList: List<Purchase> = inappPurchaseResult.purchasesList + subsPurchaseResult.purchasesList
        return HttpResponse(responseCode, responseMessage, purchaseList)
    }

    /**
     * Lists the owned purchases of one type. It neither connects nor acts on the result code,
     * which only goes to the log.
     */
    suspend fun queryPurchases(productType: String): PurchasesResult {
        Log.d("ExamplePay", "GooglePayer_queryPurchases productType = $productType")
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)

        Log.d("ExamplePay", "GooglePayer_queryPurchases responseCode = ${purchasesResult.billingResult.responseCode} size = ${purchasesResult.purchasesList.size}")
        return purchasesResult
    }
    //endregion
}
