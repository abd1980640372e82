/*
 * Suspended-call state for DataStore.readFromFile, with slots for an input stream and a store
 * beside the resume result and integer state. invokeSuspend saves the result, sets the sign bit of
 * state and calls readFromFile again with this object.
 */
package app.datastore;

import java.io.FileInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileReadContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public FileInputStream inputStream;
    public int state;
    public DataStore store;

    public FileReadContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a state
        // of 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.owner.readFromFile(this);
    }
}
