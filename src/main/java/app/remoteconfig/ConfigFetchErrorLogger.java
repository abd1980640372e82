package app.remoteconfig;

import android.util.Log;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class ConfigFetchErrorLogger extends SuspendLambda implements Function2 {
    public Object message;

    public ConfigFetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConfigFetchErrorLogger configFetchErrorLogger = new ConfigFetchErrorLogger(completion);
        configFetchErrorLogger.message = value;
        return configFetchErrorLogger;
    }

    @Override
    public final Object invoke(Object arg1, Object continuation) {
        return ((ConfigFetchErrorLogger) create((String) arg1, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        String it = (String) this.message;
        String str = "SessionConfigFetcher";
        Log.e(str, "Error failing to fetch the remote configs: " + it);
        return Unit.a;
    }
}
