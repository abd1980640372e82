package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Publishes a null chapter detail when an exception arrives. Observers see the same value as after
 * ClearChapterCoroutine, and the exception itself is not passed on.
 */
public final class ErrorClearCoroutine extends uj.i_2 implements Function2 {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Exception exc = (Exception) obj;
        return ((ErrorClearCoroutine) create(exc, (sj.f_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.d_2.p0(obj);
        viewModel.chapterDetail.h(null);

        return Unit.a;
    }

    public ErrorClearCoroutine(ReadViewModel readViewModel, sj.f_2 continuation) {
        super(2, continuation);
        this.viewModel = readViewModel;
    }

    @Override
    public final sj.f_2 create(Object obj, sj.f_2 continuation) {
        return new ErrorClearCoroutine(viewModel, continuation);
    }
}
