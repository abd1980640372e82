/*
 * Runs as a one-argument suspend block: each invoke builds a fresh instance through create and
 * runs invokeSuspend on it at once with Unit, which throwOnFailure lets through.
 */
package read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Completion step of ReadViewModel.loadChapterDetailLoadMore: the request is over, so progress stops.
 */
public final class ChapterListFinisher extends SuspendLambda implements Function1<Object, Object> {
    public final ReadViewModel viewModel;

    public ChapterListFinisher(ReadViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ChapterListFinisher) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ChapterListFinisher(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // postValue sets the value on the main thread, so this may run on any thread. If several
        // posts are pending, only the last is delivered.
        viewModel.getProgressLive().postValue(false);
        return Unit.INSTANCE;
    }
}
