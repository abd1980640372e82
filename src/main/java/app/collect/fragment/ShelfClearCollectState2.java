/*
 * Two-argument suspendable callback, taking an Exception and a continuation, that clears the view
 * model's mutableItems to null. The exception is never read.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ShelfClearCollectState2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectViewModel viewModel;

    public ShelfClearCollectState2(CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value goes through ViewUtils.throwOnFailure before the holder is changed.
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableItems.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The exception argument is dropped, since nothing in invokeSuspend uses it.
        return new ShelfClearCollectState2(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object exc, Object continuation) {
        // A first argument that is not an Exception throws ClassCastException here, before the
        // view model is touched.
        return ((ShelfClearCollectState2) create((Exception) exc, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
