/*
 * Publishes an ExitRetention value to the view model's mutableEvents from a two-argument suspend
 * lambda. invoke casts the first argument to ExitRetention and passes it with the continuation to
 * create. create stores the value in pendingValue on a fresh copy, and invokeSuspend on that copy
 * sets it as the event value. A null argument passes the cast and is published as null.
 */
package app.home2;

import com.dratedor.oversea.comic.model.ExitRetention;
import com.dratedor.oversea.comic.ui.home.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class ExitRetentionForwarder extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the value for one run. It is set only on copies made by create, so it stays null on an
     * instance built by a constructor.
     */
    public Object pendingValue;
    public final MainViewModel viewModel;

    /** As MainActivityCallback hands it to MainViewModel.launchRequest: each run is a copy made with its completion. */
    public ExitRetentionForwarder(MainViewModel mainViewModel) {
        this(mainViewModel, null);
    }

    public ExitRetentionForwarder(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExitRetentionForwarder copy = new ExitRetentionForwarder(this.viewModel, continuation);

        copy.pendingValue = obj;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        ExitRetention exitRetention = (ExitRetention) this.pendingValue;
        this.viewModel.mutableEvents.setValue(exitRetention);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExitRetentionForwarder) create((ExitRetention) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
