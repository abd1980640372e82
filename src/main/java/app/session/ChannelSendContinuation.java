/*
 * Holds the saved state of a suspended ChannelOps.awaitEnd call. On resumption it stores the
 * result, flags the resumption and calls awaitEnd again with this object.
 */
package app.session;

import input.InputChange;
import input.InputScope;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class ChannelSendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public InputChange channel;
    public InputScope session;

    public ChannelSendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return ChannelOps.awaitEnd(null, null, this);
    }
}
