package galvora;

import util.ViewUtils;

import com.dratedor.oversea.comic.ui.read.rank.GalvoRaViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda over a rank list. Each call goes through create, so every invocation gets its own
 * instance holding its own list.
 */
public final class RankUpdateLambda extends SuspendLambda implements Function2 {
    public Object rankList;
    public final GalvoRaViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RankUpdateLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RankUpdateLambda(GalvoRaViewModel galvoRaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galvoRaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the view model. The list arrives as the first argument and is stored on the
        // new instance.
        RankUpdateLambda lambda = new RankUpdateLambda(this.viewModel, continuation);
        lambda.rankList = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        List list = (List) this.rankList;
        // The list is passed on as received; a null is not replaced by an empty list here.
        this.viewModel.mutableRankData.update(list);
        return Unit.INSTANCE;
    }
}
