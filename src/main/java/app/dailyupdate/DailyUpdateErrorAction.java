/*
 * Coroutine lambda taking two arguments that, when run, sets the view model's chapters value to
 * null. The first argument is ignored: create builds a fresh instance bound only to the same view
 * model and the new completion. invoke then runs that instance's body at once with Unit as the
 * resumed result.
 */
package app.dailyupdate;

import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class DailyUpdateErrorAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose chapters holder is cleared; create passes it unchanged to each new
     * instance.
     */
    public final DailyUpdateDetailViewModel viewModel;


    public DailyUpdateErrorAction(DailyUpdateDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new app.dailyupdate.DailyUpdateErrorAction(viewModel, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object exception, Object completion) {
        return ((app.dailyupdate.DailyUpdateErrorAction) create(exception, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        this.viewModel.mutableChapters.setValue(null);
        return Unit.INSTANCE;
    }
}
