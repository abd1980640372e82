/*
 * Suspended-call state for DataStore.mergeData. Beside the result and integer state it keeps a
 * DataEntry, a store, an Iterator, a key, a Serializable source and a value. invokeSuspend saves
 * the result, sets the sign bit of state and re-enters mergeData with itself.
 */
package app.datastore;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public DataEntry entry;
    public DataStore store;
    public Iterator iterator;
    public Object key;
    public Serializable source;
    public Object value;
    public int state;

    public MergeContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.mergeData(this);
    }
}
