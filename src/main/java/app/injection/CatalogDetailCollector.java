/*
 * Receives one CatalogDetail per call, publishes it on the view model's mutableStatus and then
 * moves the view model's page counter forward by one. Each invoke builds a new instance through
 * create, stores the incoming value in detail and runs the body immediately, so calls share only
 * the view model.
 */
package app.injection;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class CatalogDetailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the value passed to invoke until the body casts it.
     */
    public Object detail;
    public final CatalogViewModel viewModel;

    @Override
    public final Object invoke(Object detail, Object completion) {
        return ((CatalogDetailCollector) create(detail, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CatalogDetailCollector(CatalogViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                // A value that is not a CatalogDetail fails here with ClassCastException before
                // any state changes; null passes the cast and is published.
                CatalogDetail catalogDetail = (CatalogDetail) this.detail;
                viewModel.mutableStatus.setValue(catalogDetail);
                // Runs after publishing, so a page of n becomes n+1 once per emission.
                viewModel.page++;
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final CatalogDetailCollector catalogDetailCollector = new CatalogDetailCollector(this.viewModel, completion);
        catalogDetailCollector.detail = value;
        return catalogDetailCollector;
    }
}
