/*
 * Posts a BaseEvent with code 1023 and no payload on the default EventBus each time it runs; it
 * holds no state, so its Unit argument plays no part.
 */
package app.comic.read;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.base.BaseEvent;

public final class ReloadEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object o, Object o2) {
        Unit unit = (Unit) o;
        Continuation continuation = (Continuation) o2;
        // invoke builds the new instance directly instead of going through create, which would
        // produce the same thing.
        return new ReloadEventCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ReloadEventCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadEventCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1023, null));

        return Unit.INSTANCE;
    }
}
