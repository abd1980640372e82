package app.home2;

import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import util.ViewUtils;

public final class ClearGoldOnCollect extends SuspendLambda implements Function1 {
    public final MainViewModel viewModel;

    public ClearGoldOnCollect(MainViewModel mainViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearGoldOnCollect(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableBanners.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearGoldOnCollect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
