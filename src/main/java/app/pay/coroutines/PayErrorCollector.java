/*
 * Sets the pay view model's payMethods to null whenever it runs, taking no argument beyond its
 * continuation. invoke goes through create for a fresh copy and runs that copy's body at once, so
 * calls share only the view model.
 */
package app.pay.coroutines;

import com.dratedor.oversea.comic.ui.pay.PayViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class PayErrorCollector extends SuspendLambda implements Function1<Object, Object> {
    public final PayViewModel viewModel;

    @Override
    public final Object invoke(Object completion) {
        return ((PayErrorCollector) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PayErrorCollector(PayViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is handed to ViewUtils.throwOnFailure before payMethods is touched.
        ViewUtils.throwOnFailure(result);
                viewModel.payMethods.setValue(null);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new PayErrorCollector(this.viewModel, completion);
    }
}
