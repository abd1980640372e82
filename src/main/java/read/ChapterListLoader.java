/*
 * Each invoke creates a copy through create that holds the received data, then runs invokeSuspend
 * on it at once with Unit, which throwOnFailure lets through. The instance built by the
 * constructor keeps data null.
 */
package read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Success step of ReadViewModel.loadChapterDetailLoadMore: publishes the reloaded chapter list.
 */
public final class ChapterListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;
    public final ReadViewModel viewModel;

    public ChapterListLoader(ReadViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        return ((ChapterListLoader) create(data, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ChapterListLoader copy = new ChapterListLoader(viewModel, completion);
        copy.data = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The decoded list reaches observers through postValue, which sets it on the main thread.
        // Of several posts pending at once, only the last is delivered.
        viewModel.getChapterListLive().postValue(ChapterListSuccess.decode(data));
        return Unit.INSTANCE;
    }
}
