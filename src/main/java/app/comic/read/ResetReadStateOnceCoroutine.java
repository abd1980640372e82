package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base.BaseEvent;

/**
 * Same steps as ResetReadStateCoroutine but takes only a continuation. It posts BaseEvent 1028,
 * then sets loading to false.
 */
public final class ResetReadStateOnceCoroutine extends uj.i_2 implements Function1 {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        // Each call creates a new instance from the continuation alone.
        return ((ResetReadStateOnceCoroutine) create((sj.f_2) o)).invokeSuspend(Unit.a);
    }

    @Override
    public final sj.f_2 create(sj.f_2 continuation) {
        return new ResetReadStateOnceCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.d_2.p0(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1028, null));
        viewModel.loading.h(Boolean.FALSE);

        return Unit.a;
    }

    public ResetReadStateOnceCoroutine(ReadViewModel readViewModel, sj.f_2 continuation) {
        super(1, continuation);
        this.viewModel = readViewModel;
    }
}
