/*
 * Publishes a boolean outcome paired with a fixed keyword. invoke passes the flag to create, which
 * stores it in enabled on a new instance carrying the same view model and keyword. invokeSuspend
 * then sets mutableInviteResult to a list of the flag and the keyword.
 */
package app.comic.adapter;

import com.dratedor.oversea.comic.ui.search.SearchViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class SearchFlagEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final SearchViewModel viewModel;
    public final String keyword;

    public SearchFlagEmitter(SearchViewModel obj, String s, Continuation continuation) {
        super(2, continuation);
        viewModel = obj;
        keyword = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SearchFlagEmitter create = new SearchFlagEmitter(viewModel,keyword, continuation);
        create.enabled = (Boolean) obj;
        return create;
    }

    @Override
    public final Object invoke(Object booleanValue, Object continuation) {
        // A null flag throws NullPointerException while unboxing here, before create runs.
        return ((SearchFlagEmitter) create(Boolean.valueOf(((Boolean) booleanValue).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // For a true flag and the keyword "abc", the published value is the list [true, "abc"].
        viewModel.mutableInviteResult.setValue(CollectionsKt.listOf(Boolean.valueOf(enabled), keyword));
        return Unit.INSTANCE;
    }
}
