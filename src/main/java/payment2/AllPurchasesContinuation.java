/*
 * Holds the saved state of a suspended GooglePayer.queryAllPurchases call. The input, output and
 * index fields carry values across suspensions, and resuming re-enters the method with this
 * object.
 */
package payment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AllPurchasesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;
    public Object input;
    public Object output;
    public int index;

    public AllPurchasesContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return repository.queryAllPurchases(this);
    }
}
