/*
 * Delivers one search result page to the view model through a suspend lambda that takes one
 * argument plus a continuation. invoke builds a fresh copy through create, which stores the
 * CatalogDetail in value, and then runs invokeSuspend once with Unit.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class AddCatalogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument captured by create; invokeSuspend casts it to CatalogDetail.
     */
    public Object value;
    public final SearchViewModel viewModel;

    public AddCatalogAction(SearchViewModel obj, Continuation continuation) {
        super(2, continuation);
        this.viewModel = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        AddCatalogAction addCatalogAction = new AddCatalogAction(viewModel, continuation);
        addCatalogAction.value = obj;
        return addCatalogAction;
    }

    @Override
    public final Object invoke(Object catalogDetail, Object continuation) {
        return ((AddCatalogAction) create((CatalogDetail) catalogDetail, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        CatalogDetail catalogDetail = (CatalogDetail) this.value;
        viewModel.mutableSearchResult.setValue(catalogDetail);
        // Each delivered page advances the counter, so a page of 1 becomes 2 after one result.
        viewModel.page += 1;
        return Unit.INSTANCE;
    }
}
