/*
 * Holds the saved state of a suspended GooglePayer.launchPurchaseFlow call. The Activity,
 * ProductDetails, product id and offer token are kept across suspensions, and resuming re-enters
 * launchPurchaseFlow with this object.
 */
package payment2;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseFlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;
    public GooglePayer source;
    public Activity activity;
    public ProductDetails params;
    public String productId;
    public String offerToken;

    public PurchaseFlowContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        // All four leading arguments are passed as null; the real values are read back from this
        // continuation.
        return repository.launchPurchaseFlow(null, null, null, null, this);
    }
}
