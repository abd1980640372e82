/*
 * Declares the billing operations a concrete client implements: acknowledging and consuming
 * purchases, querying products, purchase history and current purchases, launching a purchase flow,
 * and ending the connection.
 */
package app.billing2;

import android.app.Activity;

import androidx.emoji2.text.u_2;

import purchases.PurchasesQuery;

public abstract class BillingBridge {
    /**
     * The outcome of acknowledging arrives later through the listener instead of a return value.
     */
    public abstract void acknowledgePurchase(PurchaseParams params, PurchaseResultListener acknowledgeListener);

    public abstract void consumePurchaseAsync(PurchaseParams params, PurchaseResultListener consumeListener);

    public abstract void endConnection();

    public abstract void queryProductDetails(u_2 uVar, ProductDetailsListener productDetailsListener);

    public abstract void queryPurchaseHistory(PurchaseHistoryListener purchaseHistoryListener);

    public abstract void queryPurchasesAsync(PurchasesQuery query, PurchasesListener purchasesListener);

    /**
     * The only operation here that returns its result directly.
     */
    public abstract PurchaseConfig launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams);
}
