package launcher;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

/**
 * End of LauncherViewModel.loadLauncherData's config request, answered or failed: logs it. It holds no state,
 * so create just makes a new copy.
 */
public final class LoadLauncherDataCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public LoadLauncherDataCoroutine(Continuation completion) {
        super(1, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new LoadLauncherDataCoroutine(completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((LoadLauncherDataCoroutine) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        Log.i("Permen_Comic", "launcher config: request done");
        return Unit.INSTANCE;
    }
}
