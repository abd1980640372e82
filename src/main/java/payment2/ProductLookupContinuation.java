/*
 * Holds the saved state of a suspended GooglePayer.queryProduct call. The purchaseToken and
 * productId fields carry values across suspensions, and resuming re-enters queryProduct with this
 * object.
 */
package payment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductLookupContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;
    public String purchaseToken;
    public GooglePayer source;
    public String productId;

    public ProductLookupContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return repository.queryProduct(null, this);
    }
}
