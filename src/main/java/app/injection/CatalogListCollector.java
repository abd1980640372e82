/*
 * Takes a List per call and publishes it as the view model's catalogs. invoke routes through
 * create, so each call gets a fresh instance whose items field holds that call's value, then runs
 * its body at once; the view model reference is the only state shared between calls.
 */
package app.injection;

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class CatalogListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create just before the body runs; read once and cast to List.
     */
    public Object items;
    public final CatalogViewModel viewModel;

    @Override
    public final Object invoke(Object items, Object completion) {
        return ((CatalogListCollector) create(items, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CatalogListCollector(CatalogViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                // A null value casts cleanly and is published as null; any non-List value fails
                // here with ClassCastException.
                List list = (List) this.items;
                viewModel.mutableCatalogs.setValue(list);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final CatalogListCollector catalogListCollector = new CatalogListCollector(this.viewModel, completion);
        catalogListCollector.items = value;
        return catalogListCollector;
    }
}
