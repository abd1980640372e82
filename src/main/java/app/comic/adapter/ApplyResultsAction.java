/*
 * Publishes a search history list. invoke hands the list to create, which stores it in value on a
 * fresh instance tied to the given continuation. invokeSuspend then writes it to mutableHistory
 * and changes nothing else.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ApplyResultsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel viewModel;

    public ApplyResultsAction(SearchViewModel obj, Continuation continuation) {
        super(2, continuation);
        this.viewModel = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ApplyResultsAction applyResultsAction = new ApplyResultsAction(viewModel, continuation);
        applyResultsAction.value = obj;
        return applyResultsAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes this cast and is published as null, while a non-list argument
        // throws ClassCastException here.
        return ((ApplyResultsAction) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        List list = (List)value;
        viewModel.mutableHistory.setValue(list);
        return Unit.INSTANCE;
    }
}
