/*
 * Receives one CatalogDetail per call, writes it to the view model's mutableError and then
 * advances page by one. Each invoke goes through create, which makes a new instance holding the
 * value in detail, and runs that instance's body immediately, so calls share only the view model.
 */
package app.injection;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class CatalogRetryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create and read once by the body.
     */
    public Object detail;
    public final CatalogViewModel viewModel;

    @Override
    public final Object invoke(Object detail, Object completion) {
        return ((CatalogRetryCollector) create(detail, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CatalogRetryCollector(CatalogViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                // A value that is not a CatalogDetail fails this cast before mutableError or page
                // change.
                CatalogDetail catalogDetail = (CatalogDetail) this.detail;
                viewModel.mutableError.setValue(catalogDetail);
                // Page rises by one per emission, for example 4 becomes 5, after the detail is
                // published.
                viewModel.page++;
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final CatalogRetryCollector catalogRetryCollector = new CatalogRetryCollector(this.viewModel, completion);
        catalogRetryCollector.detail = value;
        return catalogRetryCollector;
    }
}
