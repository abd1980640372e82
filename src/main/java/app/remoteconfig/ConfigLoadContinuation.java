/*
 * Continuation object for ConfigLoader.load. It holds the result, the state flags and a
 * savedLoader field. Resuming stores the result, sets the state's sign bit and calls load again
 * with itself.
 */
package app.remoteconfig;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public ConfigLoader savedLoader;
    public Object result;
    public int state;
    public final ConfigLoader this$0;

    public ConfigLoadContinuation(ConfigLoader $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
