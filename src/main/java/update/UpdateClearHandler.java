package update;

import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class UpdateClearHandler extends SuspendLambda implements Function1 {
    public final UpdateViewModel viewModel;

    public UpdateClearHandler(UpdateViewModel model, Continuation continuation) {
        super(1, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpdateClearHandler(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return ((UpdateClearHandler) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        viewModel.mutableResult.setValue(null);
        return Unit.INSTANCE;
    }
}
