/*
 * A one-argument coroutine body bound to a ReadViewModel. Each invoke builds a fresh instance
 * through create and runs invokeSuspend on it. invokeSuspend posts a BaseEvent to the default
 * EventBus, sets the view model's visible state to true and completes with Unit.
 */
package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import app.base.BaseEvent;
import kotlin.coroutines.Continuation;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class ReadModelLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ReadViewModel viewModel;

    public ReadModelLambda(ReadViewModel readViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = readViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is the continuation, and the body itself is resumed with Unit.
        return ((ReadModelLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        ReadViewModel readViewModel = this.viewModel;
        // Broadcast event code 1028, then mark the state visible
        EventBus.getDefault().post(new BaseEvent(1028, null));
        readViewModel.getVisibleState().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Only the view model is carried over, because this lambda captures no other state.
        return new ReadModelLambda(this.viewModel, continuation);
    }
}
