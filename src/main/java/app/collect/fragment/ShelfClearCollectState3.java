/*
 * Suspendable callback with no argument that clears the view model's mutableRemoved holder to
 * null. invoke builds a fresh instance through create and runs it at once with Unit.INSTANCE as
 * the resumption value.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class ShelfClearCollectState3 extends SuspendLambda implements Function1<Object, Object> {
    public final CollectViewModel viewModel;

    public ShelfClearCollectState3(CollectViewModel collectViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value goes through ViewUtils.throwOnFailure before the holder is changed.
        ViewUtils.throwOnFailure(obj);
        // Null is the cleared value that observers of mutableRemoved receive.
        this.viewModel.mutableRemoved.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShelfClearCollectState3(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ShelfClearCollectState3) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
