/*
 * Two-argument suspend lambda that posts a received list to a PopularViewModel's mutableResult.
 */
package app.home;

import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PopularListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopularViewModel viewModel;
    /**
     * Only create sets this, on the new copy. It stays null on an instance built by the
     * constructor alone, and such an instance posts null.
     */
    public Object list;

    @Override
    public final Object invoke(Object list, Object completion) {
        // The cast rejects non-List values before create stores the list on a fresh copy.
        return ((PopularListCollector) this.create((List) list, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the list is posted.
        ResultKt.throwOnFailure(result);
        List data = (List) this.list;
        this.viewModel.mutableResult.postValue(data);
        return Unit.INSTANCE;
    }

    public PopularListCollector(PopularViewModel model, Continuation con) {
        super(2, con);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object list, Continuation completion) {
        PopularListCollector collector = new PopularListCollector(viewModel, completion);
        collector.list = list;
        return collector;
    }
}
