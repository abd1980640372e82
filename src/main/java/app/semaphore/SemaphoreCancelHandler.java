/*
 * Runs when a resumed semaphore waiter is cancelled and hands that waiter's permit back to its
 * SemaphoreState. The mode chooses whether the permit is also written through
 * SemaphoreState.updater before the release.
 */
package app.semaphore;

import lambdas.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemaphoreCancelHandler extends ArityLambda implements Function1 {
    /**
     * 0 only releases; any other value stores the permit first. SemaphoreWaiter passes 0 from
     * resume and 1 from tryResume.
     */
    public final int mode;
    public final SemaphoreState semaphore;
    public final SemaphoreWaiter waiter;

    public SemaphoreCancelHandler(SemaphoreState semaphore, SemaphoreWaiter waiter, int mode) {
        super(1);
        this.mode = mode;
        this.semaphore = semaphore;
        this.waiter = waiter;
    }

    @Override
    public final Object invoke(Object object) {
        // Both branches do the same work; a non-Throwable argument throws ClassCastException.
        switch(mode){

            case 0:
                onCancellation((Throwable) object);
                return Unit.INSTANCE;
            default:
                onCancellation((Throwable) object);
                return Unit.INSTANCE;
        }
    }


    public final void onCancellation(Throwable th) {
        SemaphoreState s = semaphore;
        SemaphoreWaiter w = waiter;
        switch(mode){

            case 0:
                // Mode 0 skips the updater write, because SemaphoreWaiter.resume has already
                // stored the permit before resuming.
                s.release(w.permit);
                break;
            default:
                // mode 1 records the waiter's permit in the semaphore before releasing it
                SemaphoreState.updater.set(s, w.permit);
                s.release(w.permit);
        }
    }
}
