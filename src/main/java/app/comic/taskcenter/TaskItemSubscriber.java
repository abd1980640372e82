package app.comic.taskcenter;

import com.dratedor.oversea.comic.model.Task;
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class TaskItemSubscriber extends SuspendLambda implements Function2 {
    public final TaskCenterViewModel viewModel;
    public Object value;


    public TaskItemSubscriber(TaskCenterViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TaskItemSubscriber subscriber = new TaskItemSubscriber(viewModel, continuation);
        subscriber.value = obj;
        return subscriber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Task task = (Task) obj;
        return ((TaskItemSubscriber) create(task, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        Task task = (Task) value;
        viewModel.mutableSignIn.setValue(task);
        return Unit.INSTANCE;
    }
}
