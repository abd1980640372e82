/*
 * Runs with any argument, posts BaseEvent 1028 on the default EventBus and then sets progressLive
 * to false on the ReadViewModel; create drops the argument.
 */
package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.base.BaseEvent;

public final class ResetReadStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetReadStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetReadStateCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(1028, null));
        // Subscribers that take the event on this thread run before progress is cleared, while
        // observers of progressLive see false only once the main thread handles the post.
        viewModel.getProgressLive().postValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }

    public ResetReadStateCoroutine(ReadViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
