package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.timer.CouponCountDownTimer;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class RunThenCallback extends SuspendLambda implements Function2 {
    public final CouponCountDownTimer $action;
    public final Function0 $callback;

    public RunThenCallback(CouponCountDownTimer action, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
        this.$callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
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
