/*
 * Posts null to chapterDetailLive when given an Exception; create builds a fresh instance bound to
 * the same ReadViewModel without keeping the exception.
 */
package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails if invoke receives anything other than an Exception or null.
        Exception exc = (Exception) obj;
        return ((ErrorClearCoroutine) create(exc, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null detail resets observers of chapterDetailLive, the same value
        // ClearChapterCoroutine posts.
        viewModel.getChapterDetailLive().postValue(null);

        return Unit.INSTANCE;
    }

    public ErrorClearCoroutine(ReadViewModel readViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorClearCoroutine(viewModel, continuation);
    }
}
