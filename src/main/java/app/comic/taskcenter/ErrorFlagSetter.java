package app.comic.taskcenter;

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class ErrorFlagSetter extends SuspendLambda implements Function2 {
    public final TaskCenterViewModel viewModel;

    public ErrorFlagSetter(TaskCenterViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorFlagSetter(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorFlagSetter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        viewModel.mutableError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
