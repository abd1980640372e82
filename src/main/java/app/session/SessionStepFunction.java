/*
 * Holds a three-argument suspend lambda taking a SessionOwner, a PackedLong and a continuation.
 * Both of its entry points end by passing Unit through ViewUtils.checkResult and returning Unit.
 */
package app.session;

import functions.Function3;

import kotlin.Unit;

import coroutines.Continuation;

import continuations.SuspendLambda;

import util.ViewUtils;

import values.PackedLong;

public final class SessionStepFunction extends SuspendLambda implements Function3 {
    public SessionStepFunction(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        ViewUtils.checkResult(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Each argument is cast to its expected type; a mismatch throws ClassCastException.
        SessionOwner owner = (SessionOwner) object;
        // The PackedLong wrapper is unwrapped to its raw long value.
        long now = ((PackedLong) object2).value;
        Continuation completion = (Continuation) object3;
        new SessionStepFunction(completion);
        Unit unit =  Unit.INSTANCE;
        // Unit gets the same check here that invokeSuspend applies to its result.
        ViewUtils.checkResult(unit);
        return unit;
    }
}
