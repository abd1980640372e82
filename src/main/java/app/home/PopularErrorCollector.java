/*
 * Two-argument suspend lambda that takes an exception, ignores it and posts null to the
 * PopularViewModel's mutableResult.
 */
package app.home;

import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PopularErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopularViewModel viewModel;

    @Override
    public final Object invoke(Object error, Object completion) {
        // The first argument is cast to Exception, so a non-exception value fails here; a fresh
        // copy on the same view model then runs.
        return ((PopularErrorCollector) this.create((Exception) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.mutableResult.postValue(null);
        return Unit.INSTANCE;
    }

    public PopularErrorCollector(PopularViewModel model, Continuation con) {
        super(2, con);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        // The error is dropped: the copy keeps only the view model and the completion.
        return new PopularErrorCollector(viewModel, completion);
    }

}
