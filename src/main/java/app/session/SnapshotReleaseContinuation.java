/*
 * Holds the saved state of a suspended SessionOwner.releaseSnapshot call, so resuming re-enters
 * releaseSnapshot on the same owner with this object.
 */
package app.session;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SnapshotReleaseContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SessionOwner owner;
    public SessionOwner snapshot;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return owner.releaseSnapshot(this);
    }

    public SnapshotReleaseContinuation(SessionOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
