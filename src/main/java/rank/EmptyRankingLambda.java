package rank;

import com.dratedor.oversea.comic.ui.rank.RankingViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import coroutines.Continuation;

import internal.SuspendLambda;

import util.ViewUtils;

/**
 * Clears the ranking with an empty list rather than null, so observers always receive a list.
 */
public final class EmptyRankingLambda extends SuspendLambda implements Function1 {

    public final RankingViewModel viewModel;

    public EmptyRankingLambda(RankingViewModel rankingViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = rankingViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // A fresh instance per call keeps each run's continuation separate.
        return new EmptyRankingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts the run with Unit as the resume value.
        return ((EmptyRankingLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.checkResult(obj);
        this.viewModel.displayItems.setValue(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
