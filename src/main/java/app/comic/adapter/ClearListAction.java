/*
 * Empties the hot keyword list using a one-argument suspend lambda whose only argument is the
 * continuation. create just binds a new instance to that continuation, and invokeSuspend replaces
 * mutableHotKeywords with an empty list.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class ClearListAction extends SuspendLambda implements Function1<Object, Object> {
    public final SearchViewModel viewModel;

    public ClearListAction(SearchViewModel obj, Continuation continuation) {
        super(1, continuation);
        viewModel = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearListAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ClearListAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // This sets an empty list rather than null, so readers of the value see zero keywords.
        viewModel.mutableHotKeywords.setValue(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
