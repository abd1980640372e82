/*
 * Suspended-call state for DataStore.readData, holding a store and a key as plain Objects.
 * invokeSuspend keeps the resume result, marks state with its sign bit and calls readData again
 * with itself.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadDataContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public int state;
    public Object store;
    public Object key;

    public ReadDataContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.readData(this);
    }
}
