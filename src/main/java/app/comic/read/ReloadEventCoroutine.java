package app.comic.read;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.BaseEvent;

public final class ReloadEventCoroutine extends uj.i_2 implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Unit unit = (Unit) o;
        sj.f_2 continuation = (sj.f_2) o2;
        // Each call builds a fresh instance, so no state carries over between invocations.
        return new ReloadEventCoroutine(continuation).invokeSuspend(Unit.a);
    }

    public ReloadEventCoroutine(sj.f_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final sj.f_2 create(Object obj, sj.f_2 continuation) {
        return new ReloadEventCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.d_2.p0(obj);
        // Posts BaseEvent 1023 with no payload. The Unit argument plays no part.
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1023, null));

        return Unit.a;
    }
}
