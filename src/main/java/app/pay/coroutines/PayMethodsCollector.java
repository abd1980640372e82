/*
 * Takes a List per call and publishes it as the pay view model's payMethods. Each invoke makes a
 * new instance through create, stores the value in methods and runs the body immediately, so
 * separate calls share only the view model.
 */
package app.pay.coroutines;

import com.dratedor.oversea.comic.ui.pay.PayViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class PayMethodsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once by the body.
     */
    public Object methods;
    public final PayViewModel viewModel;

    @Override
    public final Object invoke(Object methods, Object completion) {
        return ((PayMethodsCollector) create(methods, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PayMethodsCollector(PayViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                // Null is published as is; a non-List value fails this cast before payMethods
                // changes.
                List list = (List) this.methods;
                viewModel.payMethods.setValue(list);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final PayMethodsCollector payMethodsCollector = new PayMethodsCollector(this.viewModel, completion);
        payMethodsCollector.methods = value;
        return payMethodsCollector;
    }
}
