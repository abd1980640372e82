/*
 * Suspend lambda that starts a CouponCountDownTimer and then invokes a callback, both in one step
 * without suspending. invoke builds a fresh copy through create, which ignores its first argument
 * and carries over only the timer and the callback. It then runs invokeSuspend on that copy.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.timer.CouponCountDownTimer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class RunThenCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CouponCountDownTimer $action;
    public final Function0 $callback;

    public RunThenCallback(CouponCountDownTimer action, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
        this.$callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // start runs before the callback, so if start throws, the callback is never invoked.
        this.$action.start();
        this.$callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunThenCallback(this.$action, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((RunThenCallback) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
