/*
 * Suspended-call state for DataStore.updateData, holding a store, a key and a value beside the
 * result and integer state. invokeSuspend saves the result, sets the sign bit of state and
 * re-enters updateData with this object followed by two nulls.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateDataContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public int state;
    public DataStore store;
    public Object key;
    public Object value;

    public UpdateDataContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateData(this, null, null);
    }
}
