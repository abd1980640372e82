/*
 * Clears the catalog list held by CatalogViewModel each time it runs as a suspend function with no
 * argument. invoke makes a fresh copy through create and runs that copy's body at once, so the
 * only state carried between calls is the shared view model reference.
 */
package app.injection;

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class CatalogClearCollector extends SuspendLambda implements Function1<Object, Object> {
    public final CatalogViewModel viewModel;

    @Override
    public final Object invoke(Object completion) {
        return ((CatalogClearCollector) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CatalogClearCollector(CatalogViewModel viewModel, Continuation completion) {
        // Arity 1 counts only the continuation, matching Function1.
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes to ViewUtils.throwOnFailure before mutableCatalogs is set to null.
        ViewUtils.throwOnFailure(result);
                viewModel.mutableCatalogs.setValue(null);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CatalogClearCollector(this.viewModel, completion);
    }
}
