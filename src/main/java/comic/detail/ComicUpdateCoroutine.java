/*
 * Publishes a Comic to the detail view model from a coroutine lambda. invoke builds a new instance
 * through create, which stores the argument in the comic field, then runs invokeSuspend at once;
 * that method casts the field back and posts it to the comic-detail holder.
 */
package comic.detail;

import com.dratedor.oversea.comic.model.Comic;
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

/**
 * 更新漫画信息Lambda协程
 */
public final class ComicUpdateCoroutine extends SuspendLambda implements Function2<Comic, Continuation<? super Unit>, Object> {
    /**
     * Typed Object because create receives an Object. invokeSuspend casts it to Comic, so a null
     * input posts null.
     */
    public Object comic;
    public final WaitFreeComicDetailViewModel viewModel;

    public ComicUpdateCoroutine(WaitFreeComicDetailViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        Comic comic = (Comic) this.comic;
        viewModel.getMutableComicDetail().postValue(comic);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Comic comic, Continuation<? super Unit> continuation) {
        return ((ComicUpdateCoroutine) create(comic, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object comic, Continuation completion) {
        ComicUpdateCoroutine instance = new ComicUpdateCoroutine(viewModel, completion);
        instance.comic = comic;
        return instance;
    }
}
