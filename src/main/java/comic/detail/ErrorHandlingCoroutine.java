/*
 * Clears the comic detail on the view model when an error is passed in. invoke creates a new
 * instance and runs its body at once, and the body posts null to the comic-detail holder, the same
 * value ResetComicCoroutine posts.
 */
package comic.detail;

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

/**
 * 错误处理Lambda协程
 */
public final class ErrorHandlingCoroutine extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public final WaitFreeComicDetailViewModel viewModel;

    public ErrorHandlingCoroutine(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        // 发生异常时重置
        viewModel.getMutableComicDetail().postValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Exception exception, Continuation<? super Unit> continuation) {
        return ((ErrorHandlingCoroutine) create(exception, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object exception, Continuation completion) {
        // The exception argument is not stored, so every call clears the detail in the same way
        // whatever the error was.
        return new ErrorHandlingCoroutine(viewModel, completion);
    }
}
