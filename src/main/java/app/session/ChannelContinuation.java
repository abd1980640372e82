/*
 * Holds the saved state of a suspended ChannelOps.awaitChange call. On resumption it stores the
 * result, flags the resumption in state, and calls awaitChange again with this object.
 */
package app.session;

import input.InputChange;
import input.InputScope;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class ChannelContinuation extends ContinuationImpl {
    public boolean closed;
    public Object result;
    public int state;
    public InputChange channel;
    public InputScope session;

    public ChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        // The other arguments are passed as null and false; the live values are kept in this
        // continuation's fields.
        return ChannelOps.awaitChange(null, false, null, this);
    }
}
