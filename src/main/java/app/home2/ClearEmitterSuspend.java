/*
 * Clears the view model's mutableEvents by setting it to null, from a one-argument suspend lambda
 * that takes only a continuation. invoke builds a copy through create, bound to that continuation,
 * and runs invokeSuspend on it. invokeSuspend passes the resume value to ViewUtils.throwOnFailure
 * before clearing.
 */
package app.home2;

import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class ClearEmitterSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final MainViewModel viewModel;

    /** As MainActivityCallback hands it to MainViewModel.launchRequest: each run is a copy made with its completion. */
    public ClearEmitterSuspend(MainViewModel mainViewModel) {
        this(mainViewModel, null);
    }

    public ClearEmitterSuspend(MainViewModel mainViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearEmitterSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableEvents.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit.INSTANCE is passed as the resume value, so the run starts without an earlier
        // result.
        return ((ClearEmitterSuspend) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
