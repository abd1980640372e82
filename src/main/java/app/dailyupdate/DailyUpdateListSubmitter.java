/*
 * Coroutine lambda that receives a list and publishes it as the view model's detail value. create
 * copies the first argument into the list field of a new instance bound to the same view model.
 * invoke runs that instance with Unit as the resumed result, and invokeSuspend casts the stored
 * value to List before setting it.
 */
package app.dailyupdate;

import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class DailyUpdateListSubmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create and is only read in invokeSuspend, so a value that is not
     * a List fails with a ClassCastException there.
     */
    public Object list;
   public final DailyUpdateDetailViewModel viewModel;

    public DailyUpdateListSubmitter(DailyUpdateDetailViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        app.dailyupdate.DailyUpdateListSubmitter continuation = new DailyUpdateListSubmitter(viewModel, completion);
        continuation.list = value;
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object list, Object completion) {
        return ((app.dailyupdate.DailyUpdateListSubmitter) create(list, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        List list = (List) this.list;
        this.viewModel.mutableDetail.setValue(list);
        return Unit.INSTANCE;
    }
}
