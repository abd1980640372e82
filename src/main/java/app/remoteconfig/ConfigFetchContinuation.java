/*
 * Continuation object for MeasurementManager.fetchConfig. Besides the result and state it has
 * owner and lock fields. Resuming stores the result, flags the state and calls fetchConfig again
 * with itself.
 */
package app.remoteconfig;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

import semaphore.SemaphoreLock;

public final class ConfigFetchContinuation extends ContinuationImpl {
    public Object owner;
    public SemaphoreLock lock;
    public Object result;
    public int state;
    public final MeasurementManager this$0;

    public ConfigFetchContinuation(MeasurementManager $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in state marks that fetchConfig is being resumed through this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchConfig(this);
    }
}
