/*
 * Continuation for the repository's loadPage suspend call: on each resume it saves the result,
 * sets the top bit of label, and re-enters loadPage with the argument 0 and itself as the
 * continuation.
 */
package app.dailyupdate;

import data.SystemClock2;

public final class UpdatePageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SystemClock2 repository;

    public Object result;

    public int label;

    public UpdatePageContinuation(SystemClock2 repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.loadPage(0, this);
    }
}
