/*
 * Wraps one suspend call, refreshUserData on the held view model, as a two-argument coroutine
 * block. create ignores the first argument, so every invocation refreshes the same view model
 * whatever value it is given. invokeSuspend calls once at label 0 and, after a suspension, returns
 * the result delivered to it at label 1.
 */
package user;

import com.dratedor.oversea.comic.ui.user.UserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The success step of the settings' sign-out (SettingActionHandler): refreshUserData(viewModel). */
public final class RefreshUserData extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserViewModel viewModel;
    public int label;

    public RefreshUserData(UserViewModel model, Continuation continuation) {
        // Arity 2 matches Function2: a value plus the completion continuation.
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new RefreshUserData(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RefreshUserData) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption rethrows here, so an error from refreshUserData propagates out of
        // this block.
        ResultKt.throwOnFailure(obj);
        if (label != 0) {
            return obj;
        }
        // Moved to 1 before the call, so a resumption skips the call and returns the answer it
        // carries.
        label = 1;
        return RefreshUserDataKt.refreshUserData(viewModel, this);
    }
}
