/*
 * Does the same work as ResetReadStateCoroutine, posting BaseEvent 1028 and setting progressLive
 * to false, but as a one-argument function that takes only a continuation.
 */
package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.base.BaseEvent;

public final class ResetReadStateOnceCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        return ((ResetReadStateOnceCoroutine) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ResetReadStateOnceCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1028, null));
        viewModel.getProgressLive().postValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }

    public ResetReadStateOnceCoroutine(ReadViewModel readViewModel, Continuation continuation) {
        // Arity 1 matches Function1: the only argument invoke receives is the continuation, which
        // create wraps in a fresh instance.
        super(1, continuation);
        this.viewModel = readViewModel;
    }
}
