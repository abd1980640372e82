/*
 * Suspended-call state for DataStore.readCache, with a store slot. invokeSuspend saves the resume
 * result, sets the sign bit of state without disturbing its lower bits and re-enters readCache
 * with this object.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadCacheContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public int state;
    public DataStore store;

    public ReadCacheContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.readCache(this);
    }
}
