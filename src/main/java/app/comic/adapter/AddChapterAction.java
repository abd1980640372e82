/*
 * Follows the same flow as search result delivery but targets the guess-like slot. invoke makes a
 * new instance via create, which holds the CatalogDetail in value, and invokeSuspend publishes it
 * to mutableGuessLike and bumps the page counter.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class AddChapterAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel viewModel;

    public AddChapterAction(SearchViewModel obj, Continuation continuation) {
        super(2, continuation);
        this.viewModel = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        AddChapterAction addChapterAction = new AddChapterAction(viewModel, continuation);
        addChapterAction.value = obj;
        return addChapterAction;
    }

    @Override
    public final Object invoke(Object catalogDetail, Object continuation) {
        // A non-CatalogDetail argument fails here with ClassCastException before anything is
        // published.
        return ((AddChapterAction) create((CatalogDetail) catalogDetail, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        CatalogDetail catalogDetail = (CatalogDetail) this.value;
        viewModel.mutableGuessLike.setValue(catalogDetail);
        // This is the same page field that the search-result delivery increments, so both paths
        // advance one shared count.
        viewModel.page += 1;
        return Unit.INSTANCE;
    }
}
