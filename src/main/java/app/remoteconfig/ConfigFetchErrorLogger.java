/*
 * Two-argument suspending lambda that logs a failed remote-config fetch at error level. Each call
 * to create makes a new instance that carries the message. The invoke method builds that instance
 * and runs its body at once with Unit as the input result. The body rethrows a failed result, then
 * writes the message to the log under the tag SessionConfigFetcher.
 */
package app.remoteconfig;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ConfigFetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public ConfigFetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    /**
     * Returns a new instance rather than reusing this one, so concurrent calls each keep their own
     * message.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(completion);
        configFetchErrorLogger.message = value;
        return configFetchErrorLogger;
    }

    /**
     * The first argument is cast to String, so any other type throws ClassCastException before
     * anything is logged.
     */
    @Override
    public final Object invoke(Object arg1, Object continuation) {
        return ((ConfigFetchErrorLogger) create((String) arg1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows only if $result holds a failure, and invoke always passes Unit.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String it = (String) this.message;
        String str = "SessionConfigFetcher";
        Log.e(str, "Error failing to fetch the remote configs: " + it);
        return Unit.INSTANCE;
    }
}
