/*
 * Holds the saved state of a suspended GooglePayer.queryProductAnyType call, keeping productId
 * across suspensions so that resuming can continue with it.
 */
package payment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductByTypeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;
    public GooglePayer source;
    public String productId;

    public ProductByTypeContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        // The product argument is passed as null; the live value sits in this continuation.
        return repository.queryProductAnyType(null, this);
    }
}
