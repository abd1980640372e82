/*
 * Wraps one suspend call, fetchUserCoins on the held view model, as a coroutine block that takes
 * only its continuation. invoke builds a fresh copy bound to that continuation through create and
 * starts it with Unit. invokeSuspend is a two-state machine: label 0 makes the call, and label 1
 * returns the resumed result.
 */
package user;

import com.dratedor.oversea.comic.ui.user.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** The request block of the settings' sign-out (SettingActionHandler): fetchUserCoins(viewModel). */
public final class FetchUserCoins extends SuspendLambda implements Function1<Object, Object> {
    public final UserViewModel viewModel;
    public int label;

    public FetchUserCoins(UserViewModel model, Continuation continuation) {
        // Arity 1 matches Function1; the continuation passed here receives the block's result.
        super(1, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FetchUserCoins(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FetchUserCoins) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered on resumption is rethrown before the label check, so an exception
        // from fetchUserCoins surfaces in this block.
        ResultKt.throwOnFailure(obj);
        if (label != 0) {
            return obj;
        }
        // Set before the call so that, when the suspended call resumes this method, the label 1
        // branch returns its answer instead of fetching again.
        label = 1;
        // Returns the answer, or COROUTINE_SUSPENDED; the answer then comes back as obj on resumption.
        return FetchUserCoinsKt.fetchUserCoins(viewModel, this);
    }
}
