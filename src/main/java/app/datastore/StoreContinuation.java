/*
 * Suspended-call state for ScopedDataStore.emit. invokeSuspend records the resume result, sets the
 * sign bit of state and calls emit again with a null first argument and this continuation.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public final ScopedDataStore owner;
    public Object result;
    public int state;

    public StoreContinuation(ScopedDataStore scopedDataStore, Continuation continuation) {
        super(continuation);
        this.owner = scopedDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
