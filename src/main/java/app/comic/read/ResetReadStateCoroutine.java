package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.BaseEvent;

/**
 * Posts BaseEvent 1028, then sets the view model's loading flag to false. The value passed to
 * invoke is discarded, and each call runs on a new instance.
 */
public final class ResetReadStateCoroutine extends uj.i_2 implements Function2 {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetReadStateCoroutine) create(obj, (sj.f_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final sj.f_2 create(Object obj, sj.f_2 continuation) {
        return new ResetReadStateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.d_2.p0(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1028, null));
        viewModel.loading.h(Boolean.FALSE);

        return Unit.a;
    }

    public ResetReadStateCoroutine(ReadViewModel viewModel, sj.f_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
