/*
 * Two-argument suspendable callback, taking an Exception and a continuation, that sets the view
 * model's mutableError holder to false. The exception is never read.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ShelfSetCollectedFalse2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectViewModel viewModel;

    public ShelfSetCollectedFalse2(CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumption value goes through ViewUtils.throwOnFailure before the flag is written.
        ViewUtils.throwOnFailure(obj);
        this.viewModel.mutableError.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The exception argument is dropped, since the flag is false whatever was passed.
        return new ShelfSetCollectedFalse2(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object exc, Object continuation) {
        // A first argument that is not an Exception throws ClassCastException here, before the
        // view model is touched.
        return ((ShelfSetCollectedFalse2) create((Exception) exc, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
