package app.dailyupdate;

import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ViewUtils;

public final class DailyUpdateRefreshAction extends coroutineimpl.SuspendLambda implements Function1 {
    public final DailyUpdateDetailViewModel viewModel;

    public DailyUpdateRefreshAction(DailyUpdateDetailViewModel viewModel, coroutine.Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final coroutine.Continuation create(coroutine.Continuation completion) {
        return new app.dailyupdate.DailyUpdateRefreshAction(viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object completion) {
        return ((app.dailyupdate.DailyUpdateRefreshAction) create(
                (coroutine.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        this.viewModel.mutableChapters.h(null);
        return Unit.INSTANCE;
    }
}
