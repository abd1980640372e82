/*
 * Holds the suspended state of DataRepository.fetchUpdates and re-enters that method on
 * resumption, after saving the resumed value in result.
 */
package update;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remote.DataRepository;

public final class SuspendResultContinuation extends ContinuationImpl {
    public final DataRepository source;
    public Object result;
    public int label;

    public SuspendResultContinuation(DataRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so fetchUpdates reuses this frame instead of
        // allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return source.fetchUpdates(this);
    }
}
