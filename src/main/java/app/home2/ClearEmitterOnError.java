/*
 * Clears the view model's mutableEvents by setting it to null, from a two-argument suspend lambda
 * whose first argument is an Exception. invoke casts that argument and calls create, which makes a
 * copy bound to the completion. invokeSuspend on that copy passes the resume value to
 * ViewUtils.throwOnFailure and then does the clearing.
 */
package app.home2;

import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class ClearEmitterOnError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    /** As MainActivityCallback hands it to MainViewModel.launchRequest: each run is a copy made with its completion. */
    public ClearEmitterOnError(MainViewModel mainViewModel) {
        this(mainViewModel, null);
    }

    public ClearEmitterOnError(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The Exception argument is not kept on the copy; only the completion is bound.
        return new ClearEmitterOnError(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableEvents.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearEmitterOnError) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
