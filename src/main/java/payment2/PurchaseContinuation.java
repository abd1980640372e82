/*
 * Holds the saved state of a suspended GooglePayer.handlePurchase call. The Purchase, its token
 * and an earlier result are kept across suspensions, and resuming re-enters handlePurchase with
 * this object.
 */
package payment2;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Object firstResult;
    public Purchase purchase;
    public String purchaseToken;
    public final GooglePayer repository;

    public PurchaseContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        // The purchase argument is passed as null; the live values sit in this continuation's
        // fields.
        return repository.handlePurchase(null, this);
    }
}
