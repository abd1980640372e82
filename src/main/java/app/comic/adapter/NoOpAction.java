/*
 * Completes without doing anything else. This two-argument suspend lambda accepts a Unit and a
 * continuation, builds a new instance in create without keeping the Unit, and returns Unit from
 * invokeSuspend after passing its input to ViewUtils.throwOnFailure.
 */
package app.comic.adapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class NoOpAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NoOpAction(continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // A first argument that is not a Unit throws ClassCastException here.
        return ((NoOpAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
