/*
 * Suspend lambda that receives a CheckIn and publishes it to mutableSignIn on the task center view
 * model. Each call to invoke builds a fresh instance that holds the argument and then runs its
 * body at once.
 */
package app.comic.taskcenter;

import com.dratedor.oversea.comic.model.CheckIn;
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CheckInResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskCenterViewModel viewModel;
    /**
     * Argument captured by create; invokeSuspend casts it back to CheckIn.
     */
    public Object value;


    public CheckInResultCollector(TaskCenterViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckInResultCollector collector = new CheckInResultCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CheckIn checkIn = (CheckIn) obj;
        // A new instance per call keeps separate invocations from sharing value.
        return ((CheckInResultCollector) create(checkIn, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before mutableSignIn is touched.
        ResultKt.throwOnFailure(obj);
        CheckIn checkIn = (CheckIn) value;
        viewModel.mutableSignIn.setValue(checkIn);
        return Unit.INSTANCE;
    }
}
