/*
 * Holds the suspended state of AppRepository.completeTask and re-enters that method on resumption,
 * after saving the resumed value in result.
 */
package app.comic.taskcenter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remote.AppRepository;

public final class CompleteTaskContinuation extends ContinuationImpl {
    public final AppRepository source;
    public Object result;
    public int label;

    public CompleteTaskContinuation(AppRepository repository, Continuation continuation) {
        super(continuation);
        this.source = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so completeTask reuses this frame; 0 is the
        // first argument it receives.
        this.label |= Integer.MIN_VALUE;
        return this.source.completeTask(0, this);
    }
}
