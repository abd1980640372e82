/*
 * Wraps one suspend call, refreshUserInfo on the held view model, as a coroutine block whose only
 * argument is its continuation. invoke creates a new instance on that continuation and starts it
 * with Unit. The label field makes invokeSuspend call once and, when resumed after a suspension,
 * return the delivered result.
 */
package user;

import com.dratedor.oversea.comic.ui.user.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** The step before the settings' sign-out's success (SettingActionHandler): refreshUserInfo(viewModel). */
public final class RefreshUserInfo extends SuspendLambda implements Function1<Object, Object> {
    public final UserViewModel viewModel;
    public int label;

    public RefreshUserInfo(UserViewModel model, Continuation continuation) {
        super(1, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RefreshUserInfo(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((RefreshUserInfo) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure delivered on resumption, so an error from refreshUserInfo escapes
        // this block.
        ResultKt.throwOnFailure(obj);
        if (label != 0) {
            return obj;
        }
        // Set before the call so the resumed step returns the answer rather than refreshing twice.
        label = 1;
        return RefreshUserInfoKt.refreshUserInfo(viewModel, this);
    }
}
