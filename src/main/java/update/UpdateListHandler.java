package update;

import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

import continuation.Continuation;

import coroutines.SuspendLambda;

public final class UpdateListHandler extends SuspendLambda implements Function2 {
    public Object items;
    public final UpdateViewModel viewModel;

    public UpdateListHandler(UpdateViewModel model, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateListHandler handler = new UpdateListHandler(viewModel, continuation);
        handler.items = obj;
        return handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateListHandler) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        List list = (List) items;
        viewModel.mutableResult.setValue(list);
        return Unit.INSTANCE;
    }
}
