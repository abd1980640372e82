package app.home2;

import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import util.ViewUtils;

public final class FalseEmitter extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public FalseEmitter(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableNotices.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FalseEmitter) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FalseEmitter(this.viewModel, continuation);
    }
}
