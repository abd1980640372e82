/*
 * Holds the saved state of a suspended GooglePayer.awaitConnection call, so resuming re-enters
 * awaitConnection on the same repository with this object.
 */
package payment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GooglePayer repository;
    public GooglePayer source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state keep the saved step.
        this.state |= Integer.MIN_VALUE;
        return repository.awaitConnection(this);
    }

    public ConnectionContinuation(GooglePayer repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
}
