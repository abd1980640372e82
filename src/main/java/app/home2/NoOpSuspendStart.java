package app.home2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import util.ViewUtils;

public final class NoOpSuspendStart extends SuspendLambda implements Function2 {
    public NoOpSuspendStart(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpSuspendStart(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpSuspendStart) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
