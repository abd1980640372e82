/*
 * Suspendable callback with no argument that sets the view model's mutableError holder to true.
 * invoke builds a fresh instance through create and runs it at once with Unit.INSTANCE as the
 * resumption value.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class ShelfSetCollectedTrue1 extends SuspendLambda implements Function1<Object, Object> {
    public final CollectViewModel viewModel;

    public ShelfSetCollectedTrue1(CollectViewModel collectViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value goes through ViewUtils.throwOnFailure before the flag is written.
        ViewUtils.throwOnFailure(obj);
        // Boolean.TRUE is the shared boxed instance, so no new object is made per call.
        this.viewModel.mutableError.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShelfSetCollectedTrue1(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ShelfSetCollectedTrue1) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
