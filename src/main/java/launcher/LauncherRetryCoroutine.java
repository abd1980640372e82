package launcher;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

/**
 * Start of LauncherViewModel.loadLauncherData's config request (its first try and each retry LauncherCallback
 * makes): logs it. It holds no state, so create just makes a new copy.
 */
public final class LauncherRetryCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public LauncherRetryCoroutine(Continuation completion) {
        super(1, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new LauncherRetryCoroutine(completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((LauncherRetryCoroutine) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        Log.i("Permen_Comic", "launcher config: requesting");
        return Unit.INSTANCE;
    }
}
