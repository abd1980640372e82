/*
 * Holds the saved state of a suspended CloseUtils.awaitEvent call. On resumption it records the
 * result, flags the resumption in state, and calls awaitEvent again with this object.
 */
package app.session;

import input.InputScope;

import app.webview.CloseUtils;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public InputScope session;

    public SessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return CloseUtils.awaitEvent(null, this);
    }
}
