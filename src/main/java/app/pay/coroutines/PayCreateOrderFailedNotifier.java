/*
 * Shows a toast with the create-order-failed string resource when run as a suspend function with
 * no argument. It captures nothing, so create needs only the continuation, and invoke builds a
 * fresh copy and runs its body at once.
 */
package app.pay.coroutines;

import resource.ResourceUtils;
import com.dratedor.oversea.comic.R;
import toast.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class PayCreateOrderFailedNotifier extends SuspendLambda implements Function1<Object, Object> {

    public PayCreateOrderFailedNotifier(Continuation completion) {
        super(1, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new PayCreateOrderFailedNotifier(completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((PayCreateOrderFailedNotifier) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is passed to ViewUtils.throwOnFailure before the string is fetched and
        // shown.
        ViewUtils.throwOnFailure(result);
        final String message = ResourceUtils.getString(R.string.app_comic_create_order_failed);
        StringUtils.showToast(message);
        return Unit.INSTANCE;
    }
}
