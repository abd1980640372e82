package app.comic.read;

import com.dratedor.oversea.comic.ui.read.ReadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears the chapter detail by publishing null. It takes only a continuation, and each invoke
 * builds a new instance.
 */
public final class ClearChapterCoroutine extends uj.i_2 implements Function1 {
    public final ReadViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        return ((ClearChapterCoroutine) create((sj.f_2) obj)).invokeSuspend(Unit.a);
    }

    @Override
    public final sj.f_2 create(sj.f_2 continuation) {
        return new ClearChapterCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w6.d_2.p0(obj);
        viewModel.chapterDetail.h(null);

        return Unit.a;
    }

    public ClearChapterCoroutine(ReadViewModel readViewModel, sj.f_2 continuation) {
        super(1, continuation);
        this.viewModel = readViewModel;
    }
}
