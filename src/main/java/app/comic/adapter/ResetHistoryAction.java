/*
 * Resets search history to empty through a continuation-only suspend lambda. create rebinds it to
 * each new continuation, and invokeSuspend sets mutableHistory to an empty list.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class ResetHistoryAction extends SuspendLambda implements Function1<Object, Object> {
    public final SearchViewModel viewModel;

    public ResetHistoryAction(SearchViewModel obj, Continuation continuation) {
        super(1, continuation);
        viewModel = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetHistoryAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ResetHistoryAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // This gives the same end state as the other history clears in this package: an empty
        // list, not null.
        viewModel.mutableHistory.setValue(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
