/*
 * Suspended-call state for the static DataStore.loadData, holding a LockHandle, a store and a
 * value beside the integer state. Unlike its siblings, invokeSuspend puts the resume result in
 * value, then sets the sign bit of state and calls loadData again.
 */
package app.datastore;

import app.sync.LockHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public LockHandle lock;
    public DataStore store;
    public Object value;
    public int state;

    public LoadDataContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return DataStore.loadData(this.owner, null, this);
    }
}
