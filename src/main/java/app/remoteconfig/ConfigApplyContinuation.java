/*
 * Continuation object for ConfigApplier.apply. On resume it stores the result, flags itself as
 * resumed and calls apply again with itself as the continuation.
 */
package app.remoteconfig;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

public final class ConfigApplyContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ConfigApplier this$0;

    public ConfigApplyContinuation(ConfigApplier $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this state as a resumption rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.apply(null, null, this);
    }
}
