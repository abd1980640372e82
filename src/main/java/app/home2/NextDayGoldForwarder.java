package app.home2;

import com.dratedor.oversea.comic.model.NextDayGold;
import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import util.ViewUtils;

public final class NextDayGoldForwarder extends SuspendLambda implements Function2 {

    public Object pendingValue;
    public final MainViewModel viewModel;

    public NextDayGoldForwarder(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NextDayGoldForwarder copy = new NextDayGoldForwarder(this.viewModel, continuation);

        copy.pendingValue = obj;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        NextDayGold nextDayGold = (NextDayGold) this.pendingValue;
        this.viewModel.mutableBanners.setValue(nextDayGold);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NextDayGoldForwarder) create((NextDayGold) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
