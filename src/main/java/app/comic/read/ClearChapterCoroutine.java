/*
 * Clears the reading screen's chapter detail by posting null to chapterDetailLive. It takes only a
 * continuation, and create builds a fresh instance bound to the same ReadViewModel for each run.
 */
package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearChapterCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        return ((ClearChapterCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearChapterCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // postValue hands the value to the main thread, so observers see null later, not during
        // this call.
        viewModel.getChapterDetailLive().postValue(null);

        return Unit.INSTANCE;
    }

    public ClearChapterCoroutine(ReadViewModel readViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = readViewModel;
    }
}
