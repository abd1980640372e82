/*
 * Runs as a two-argument suspend block: each invoke creates a fresh copy through create, stores
 * the received error on it, and runs invokeSuspend at once with Unit, which throwOnFailure lets
 * through. Only that copy carries error; the instance built by the constructor keeps it null, and
 * every copy shares viewModel.
 */
package read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Failure step of ReadViewModel.loadChapterDetailLoadMore: publishes the error with the size of
 * the chapter list already shown (0 when none).
 */
public final class ChapterListErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final ReadViewModel viewModel;

    public ChapterListErrorHandler(ReadViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((ChapterListErrorHandler) create(error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ChapterListErrorHandler copy = new ChapterListErrorHandler(viewModel, completion);
        copy.error = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object shown = viewModel.getChapterListLive().getValue();
        // A null value or one that is not a List counts as 0, and with 20 chapters shown the pair
        // is (20, error).
        int size = shown instanceof java.util.List ? ((java.util.List<?>) shown).size() : 0;
        viewModel.getErrorLive().postValue(new Pair<>(size, (Throwable) error));
        return Unit.INSTANCE;
    }
}
