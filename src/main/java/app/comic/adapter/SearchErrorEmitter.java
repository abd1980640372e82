/*
 * Reports a failed search for a fixed keyword. The keyword is captured at construction, the
 * exception passed to invoke is cast but otherwise ignored, and invokeSuspend publishes a two-item
 * list of false and that keyword to mutableInviteResult.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class SearchErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;
    /**
     * The keyword is copied into every instance made by create, so each run reports the same
     * keyword.
     */
    public final String keyword;

    public SearchErrorEmitter(SearchViewModel obj, String keyword, Continuation continuation) {
        super(2, continuation);
        viewModel = obj;
        this.keyword = keyword;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SearchErrorEmitter(viewModel, keyword, continuation);
    }

    @Override
    public final Object invoke(Object exception, Object continuation) {
        return ((SearchErrorEmitter) create((Exception) exception, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // This is the same list shape the flag-driven emitter publishes for a false flag, with the
        // boolean first and the keyword second.
        viewModel.mutableInviteResult.setValue(CollectionsKt.listOf(Boolean.valueOf(false), keyword));
        return Unit.INSTANCE;
    }
}
