/*
 * Clears the comic detail without taking any input. The lambda has arity 1, matching Function1,
 * because its only parameter is the continuation. invoke makes a fresh instance through create and
 * runs the body directly, which posts null to the comic-detail holder.
 */
package comic.detail;

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

/**
 * 重置漫画数据Lambda协程（无参数版本）
 */
public final class ResetComicCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final WaitFreeComicDetailViewModel viewModel;

    public ResetComicCoroutine(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        viewModel.getMutableComicDetail().postValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Returns Unit, because the body has no suspension point.
        return ((ResetComicCoroutine) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ResetComicCoroutine(viewModel, completion);
    }
}
