/*
 * One-argument suspend lambda that clears a PopularViewModel's result by posting null to
 * mutableResult.
 */
package app.home;

import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PopularClearCollector extends SuspendLambda implements Function1<Object, Object> {
    public final PopularViewModel viewModel;

    @Override
    public final Object invoke(Object completion) {
        // Each call builds a fresh copy bound to the same view model and runs it at once, so no
        // state carries over between calls.
        return ((PopularClearCollector) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is posted.
        ResultKt.throwOnFailure(result);
        this.viewModel.mutableResult.postValue(null);
        return Unit.INSTANCE;
    }

    public PopularClearCollector(PopularViewModel model, Continuation con) {
        super(1, con);
        viewModel = model;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new PopularClearCollector(viewModel, completion);
    }
}
