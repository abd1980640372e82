/*
 * Resets the search result to a blank CatalogDetail. create binds a new instance to the
 * continuation, and invokeSuspend builds an empty detail and publishes it to mutableSearchResult,
 * leaving the page counter unchanged.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class ResetCatalogAction extends SuspendLambda implements Function1<Object, Object> {
    public final SearchViewModel viewModel;

    public ResetCatalogAction(SearchViewModel obj, Continuation continuation) {
        super(1, continuation);
        this.viewModel = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetCatalogAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ResetCatalogAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // A new default-constructed object is used rather than null, so the slot holds a
        // CatalogDetail after a reset.
        CatalogDetail catalogDetail = new CatalogDetail();
        viewModel.mutableSearchResult.setValue(catalogDetail);
        return Unit.INSTANCE;
    }
}
