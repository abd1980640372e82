package galvora;

import util.ViewUtils;

import com.dratedor.oversea.comic.ui.read.rank.GalvoRaViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * One-argument suspend lambda that clears the rank data. It holds no state beyond the view model.
 */
public final class EmptyRankLambda extends SuspendLambda implements Function1 {
    public final GalvoRaViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        return ((EmptyRankLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyRankLambda(GalvoRaViewModel galvoRaViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = galvoRaViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EmptyRankLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // Publishes an empty list rather than null, so observers of the rank data receive a list
        // they can iterate.
        this.viewModel.mutableRankData.update(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
