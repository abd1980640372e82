/*
 * Coroutine lambda, with no argument besides the continuation, that sets the view model's chapters
 * value to null when run. create builds a fresh instance for the given completion with the same
 * view model, and invoke runs it at once with Unit as the resumed result.
 */
package app.dailyupdate;

import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ViewUtils;

public final class DailyUpdateRefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final DailyUpdateDetailViewModel viewModel;

    public DailyUpdateRefreshAction(DailyUpdateDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        // Arity 1, because the lambda takes only the continuation, unlike the two-argument actions
        // beside it.
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new app.dailyupdate.DailyUpdateRefreshAction(viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object completion) {
        return ((app.dailyupdate.DailyUpdateRefreshAction) create(
                (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        this.viewModel.mutableChapters.setValue(null);
        return Unit.INSTANCE;
    }
}
