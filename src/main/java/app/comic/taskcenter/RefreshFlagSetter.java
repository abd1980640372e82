package app.comic.taskcenter;

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class RefreshFlagSetter extends SuspendLambda implements Function2 {
    public final TaskCenterViewModel viewModel;

    public RefreshFlagSetter(TaskCenterViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshFlagSetter(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshFlagSetter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        viewModel.mutableRefresh.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

}
