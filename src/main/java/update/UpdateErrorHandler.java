package update;

import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class UpdateErrorHandler extends SuspendLambda implements Function2 {
    public final UpdateViewModel viewModel;

    public UpdateErrorHandler(UpdateViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateErrorHandler(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateErrorHandler) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        viewModel.mutableResult.setValue(null);
        return Unit.INSTANCE;
    }
}
