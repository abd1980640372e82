/*
 * Clears the search history when fired with a Unit signal. create ignores the incoming value and
 * builds a new instance on the continuation, and invokeSuspend sets mutableHistory to an empty
 * list.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ClearResultsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public ClearResultsAction(SearchViewModel obj, Continuation continuation) {
        super(2, continuation);
        viewModel = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearResultsAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be a Unit or null; it is cast only for typing and is never
        // stored.
        return ((ClearResultsAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        viewModel.mutableHistory.setValue(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
