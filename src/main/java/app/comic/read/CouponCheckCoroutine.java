/*
 * Receives a Coupon and, when it is null, asks the activity's pay view model to load coupons; a
 * non-null coupon leaves everything unchanged.
 */
package app.comic.read;

import com.dratedor.oversea.comic.model.Coupon;
import com.dratedor.oversea.comic.ui.read.ReadActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CouponCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stored by create from the argument of invoke; invokeSuspend reads it here, since its own
     * argument is only the resume value passed to throwOnFailure.
     */
    public Object coupon;
    public final ReadActivity activity;

    @Override
    public final Object invoke(Object o, Object o2) {
        Coupon coupon = (Coupon) o;
        Continuation continuation = (Continuation) o2;
        return ((CouponCheckCoroutine) create(coupon, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        ResultKt.throwOnFailure(obj);
        if (((Coupon) this.coupon) == null) {
            i = 1;
        }
        // i acts as a flag set to 1 only for a null coupon; for example, no coupon gives i = 1 and
        // triggers loadCoupons.
        if (i != 0) {
            int initialIndex = ReadActivity.INITIAL_INDEX;
            activity.getPayViewModel().loadCoupons();
        }

        return Unit.INSTANCE;
    }

    public CouponCheckCoroutine(ReadActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CouponCheckCoroutine couponCheckCoroutine = new CouponCheckCoroutine(activity, continuation);
        couponCheckCoroutine.coupon = obj;

        return couponCheckCoroutine;
    }
}
