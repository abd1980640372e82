/*
 * Takes one CatalogDetail, publishes it through the view model's mutableRemoved holder, then
 * advances the view model's page counter. Each invoke builds a fresh instance through create and
 * runs it at once, so every delivery gets its own catalog field.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.model.CatalogDetail;
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class AddCatalogToOtherList extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object catalog;
    public final CollectViewModel viewModel;

    public AddCatalogToOtherList(CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The catalog is read before ViewUtils.throwOnFailure checks the resumption value; that
        // check never looks at the catalog.
        Object obj2 = this.catalog;
        ViewUtils.throwOnFailure(obj);
        CatalogDetail catalogDetail = (CatalogDetail) obj2;
        CollectViewModel collectViewModel = this.viewModel;
        collectViewModel.mutableRemoved.setValue(catalogDetail);
        // The shared page counter rises here as well, so a page of 3 reads 4 after one removal is
        // published.
        collectViewModel.page++;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddCatalogToOtherList addCatalogToOtherList = new AddCatalogToOtherList(this.viewModel, continuation);
        addCatalogToOtherList.catalog = obj;
        return addCatalogToOtherList;
    }

    @Override
    public final Object invoke(Object catalogDetail, Object continuation) {
        // A first argument that is not a CatalogDetail throws ClassCastException here, before the
        // view model is touched.
        return ((AddCatalogToOtherList) create((CatalogDetail) catalogDetail, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
