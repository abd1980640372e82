/*
 * Wraps a ResumableContinuation for a coroutine waiting on a SemaphoreState, passing most calls
 * straight through to it. Only resume and tryResume add work: each writes this waiter's permit
 * into the semaphore through SemaphoreState.updater and attaches a SemaphoreCancelHandler. That
 * way a cancellation after resumption releases the permit again.
 */
package app.semaphore;

import app.billing2.HttpResponse;

import jobs.ActionHandler;
import jobs.ActionParam;
import jobs.ResumableContinuation;
import jobs.Waiter;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import segments.Segment;

public final class SemaphoreWaiter implements ActionHandler, Waiter {
    public final SemaphoreState semaphore;
    public final ResumableContinuation delegate;
    /**
     * The permit that is stored in the semaphore when this waiter resumes and released again by
     * the cancel handler.
     */
    public final Object permit;

    public SemaphoreWaiter(SemaphoreState semaphore, ResumableContinuation delegate, Object obj) {
        this.semaphore = semaphore;
        this.delegate = delegate;
        this.permit = obj;
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int i) {
        this.delegate.invokeOnCancellation(segment, i);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resume(Object p0,  Function1 p1) {
        // The value must be Unit or the cast throws. The caller's handler p1 is not passed on; a
        // mode 0 SemaphoreCancelHandler is attached instead.
        Unit unit =  (Unit) p0;
        // The permit is stored before the delegate resumes, so it is already in place by the time
        // the resumed coroutine can run or be cancelled.
        SemaphoreState.updater.set(this.semaphore, this.permit);
        this.delegate.resume(unit, new SemaphoreCancelHandler(this.semaphore, this, 0));
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final void resumeUndispatched(ActionParam requestParams, Unit unit) {
        this.delegate.resumeUndispatched(requestParams, unit);
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final HttpResponse tryResumeWithException(Throwable cause) {
        return this.delegate.tryResumeWithException(cause);
    }

    @Override
    public final HttpResponse tryResume(final Object obj, final Function1 function1) {
        final Unit unit = (Unit) obj;
        // The attached handler uses mode 1, so on cancellation it writes the permit again before
        // releasing it.
        final HttpResponse result = this.delegate.tryResumeImpl(unit, new SemaphoreCancelHandler(this.semaphore, this, 1));
        // A null result means the resume attempt did not succeed, so the permit is stored only
        // after an attempt that succeeded.
        if (result != null) {
            SemaphoreState.updater.set(this.semaphore, this.permit);
        }
        return result;
    }
}
