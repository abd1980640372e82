/*
 * Resets the view model's mutableStatus to null each time it runs, taking no argument besides its
 * continuation. invoke copies it through create and runs the copy's body straight away, so calls
 * share only the captured view model.
 */
package app.injection;

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class CatalogErrorCollector extends SuspendLambda implements Function1<Object, Object> {
    public final CatalogViewModel viewModel;

    @Override
    public final Object invoke(Object completion) {
        return ((CatalogErrorCollector) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CatalogErrorCollector(CatalogViewModel viewModel, Continuation completion) {
        // Arity 1 is the continuation alone, as for Function1.
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // ViewUtils.throwOnFailure sees the resume value first; the status is cleared only after
        // that call returns.
        ViewUtils.throwOnFailure(result);
                viewModel.mutableStatus.setValue(null);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CatalogErrorCollector(this.viewModel, completion);
    }
}
