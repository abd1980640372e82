package rank;

import com.dratedor.oversea.comic.ui.rank.RankingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;

import internal.SuspendLambda;

import util.ViewUtils;

/**
 * Publishes the list it receives to displayItems, replacing whatever was shown.
 */
public final class RankingListUpdater extends SuspendLambda implements Function2 {

    public Object items;
    public final RankingViewModel viewModel;

    public RankingListUpdater(RankingViewModel rankingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rankingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call holds its own list, so concurrent calls never share items.
        RankingListUpdater rankingListUpdater = new RankingListUpdater(this.viewModel, continuation);
        rankingListUpdater.items = obj;
        return rankingListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a List, or the cast throws ClassCastException.
        return ((RankingListUpdater) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.checkResult(obj);
        List list = (List) this.items;
        this.viewModel.displayItems.setValue(list);
        return Unit.INSTANCE;
    }
}
