/*
 * Suspended-call state for DataEntry.save, with three untyped slots, a PurchaseResultHolder named
 * lock and a DataStore. invokeSuspend stores the resume result, sets the sign bit of state and
 * re-enters save with a null first argument and this object.
 */
package app.datastore;

import app.purchase.PurchaseResultHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDataContinuation extends ContinuationImpl {
    public final DataEntry owner;
    public Object result;
    public Object first;
    public Object second;
    public Object third;
    public int state;
    public PurchaseResultHolder lock;
    public DataStore store;

    public SaveDataContinuation(DataEntry dataEntry, Continuation continuation) {
        super(continuation);
        this.owner = dataEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.save(null, this);
    }
}
