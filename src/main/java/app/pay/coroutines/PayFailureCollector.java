/*
 * Takes one value per call, discards it, and sets the pay view model's payMethods to null.
 * Whatever value invoke receives, the effect is the same; invoke still builds a fresh instance
 * through create and runs its body immediately.
 */
package app.pay.coroutines;

import com.dratedor.oversea.comic.ui.pay.PayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class PayFailureCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PayViewModel viewModel;

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((PayFailureCollector) create(error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PayFailureCollector(PayViewModel viewModel, Continuation completion) {
        // Arity 2 covers the discarded value plus the continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                viewModel.payMethods.setValue(null);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is not stored, so the body cannot see it.
        return new PayFailureCollector(this.viewModel, completion);
    }
}
