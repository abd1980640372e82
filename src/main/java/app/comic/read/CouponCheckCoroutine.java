package app.comic.read;

import com.dratedor.oversea.comic.model.Coupon;
import com.dratedor.oversea.comic.ui.read.ReadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Asks the pay view model to load a coupon only when the emitted coupon is null. A non-null coupon
 * leads to no action.
 */
public final class CouponCheckCoroutine extends uj.i_2 implements Function2 {
    public Object coupon;
    public final ReadActivity activity;

    @Override
    public final Object invoke(Object o, Object o2) {
        Coupon coupon = (Coupon) o;
        sj.f_2 continuation = (sj.f_2) o2;
        // create stores the emitted value in coupon, which invokeSuspend then checks.
        return ((CouponCheckCoroutine) create(coupon, continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = 0;
        w6.d_2.p0(obj);
        if (((Coupon) this.coupon) == null) {
            i = 1;
        }
        if (i != 0) {
            int initialIndex = ReadActivity.INITIAL_INDEX;
            activity.getPayViewModel().loadCoupons();
        }

        return Unit.a;
    }

    public CouponCheckCoroutine(ReadActivity activity, sj.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final sj.f_2 create(Object obj, sj.f_2 continuation) {
        CouponCheckCoroutine couponCheckCoroutine = new CouponCheckCoroutine(activity, continuation);
        couponCheckCoroutine.coupon = obj;

        return couponCheckCoroutine;
    }
}
