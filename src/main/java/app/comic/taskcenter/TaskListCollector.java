package app.comic.taskcenter;

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class TaskListCollector extends SuspendLambda implements Function2 {
    public final TaskCenterViewModel viewModel;
    public Object value;


    public TaskListCollector(TaskCenterViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaskListCollector collector = new TaskListCollector(viewModel, continuation);
        collector.value = obj;
        return collector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        return ((TaskListCollector) create(list, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        List list = (List) value;
        viewModel.mutablePoints.setValue(list);
        return Unit.INSTANCE;
    }
}
