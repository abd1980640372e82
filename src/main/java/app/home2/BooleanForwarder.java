package app.home2;

import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import util.ViewUtils;

public final class BooleanForwarder extends SuspendLambda implements Function2 {
    public boolean pendingValue;
    public final MainViewModel viewModel;

    public BooleanForwarder(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanForwarder booleanForwarder = new BooleanForwarder(this.viewModel, continuation);
        booleanForwarder.pendingValue = ((Boolean) obj).booleanValue();
        return booleanForwarder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean value = ((Boolean) obj).booleanValue();
        return ((BooleanForwarder) create(Boolean.valueOf(value), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableNotices.setValue(Boolean.valueOf(this.pendingValue));
        return Unit.INSTANCE;
    }
}
