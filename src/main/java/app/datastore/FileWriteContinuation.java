/*
 * Suspended-call state for DataStore.writeToFile, holding an output stream, a temporary stream, a
 * File and a store beside the resume result and integer state.
 */
package app.datastore;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public final DataStore owner;
    public Object result;
    public FileOutputStream outputStream;
    public File file;
    public FileOutputStream tempStream;
    public int state;
    public DataStore store;

    public FileWriteContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing the lower bits (state 1 becomes -2147483647),
        // then writeToFile is re-entered with a null first argument and this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.writeToFile(null, this);
    }
}
