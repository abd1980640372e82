/*
 * Holds the saved state of a suspended GooglePayer.queryPurchases call, so resuming re-enters
 * queryPurchases on the same repository with this object.
 */
package payment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchasesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;

    public PurchasesContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return repository.queryPurchases(null, this);
    }
}
