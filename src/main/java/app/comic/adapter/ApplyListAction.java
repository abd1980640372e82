/*
 * Publishes a list of hot keywords to the view model. invoke routes the list through create, which
 * keeps it in value on a new instance bound to the continuation. invokeSuspend then sets
 * mutableHotKeywords to that list without touching the page counter.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ApplyListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchViewModel viewModel;

    public ApplyListAction(SearchViewModel obj, Continuation continuation) {
        super(2, continuation);
        this.viewModel = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ApplyListAction applyListAction = new ApplyListAction(viewModel, continuation);
        applyListAction.value = obj;
        return applyListAction;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ApplyListAction) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // The list's element type is never checked, so whatever the caller passed is set as is.
        List list = (List)this.value;
        viewModel.mutableHotKeywords.setValue(list);
        return Unit.INSTANCE;
    }
}
