/*
 * Coroutine lambda that stores a received coupon on the VIP activity and reloads the pay balance
 * whether or not the coupon is null. A non-null coupon posts a BaseEvent with code 10551 on the
 * default EventBus and calls onCouponUpdated, without changing the coupon location. A null coupon
 * hides the coupon view with visibility 8, which is View.GONE.
 */
package app.vip;

import com.dratedor.oversea.comic.model.Coupon;
import com.dratedor.oversea.comic.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.base.BaseEvent;
import app.ui.binding.VipBinding;
import org.greenrobot.eventbus.EventBus;
import util.ViewUtils;

public final class VipCouponShowHandler extends coroutineimpl.SuspendLambda implements Function2 {
    public Object coupon;
    public final VipActivity activity;


    public VipCouponShowHandler(VipActivity activity, coroutine.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final coroutine.Continuation create(Object coupon, coroutine.Continuation completion) {
        VipCouponShowHandler continuation = new VipCouponShowHandler(activity, completion);
        continuation.coupon = coupon;
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coupon, Object completion) {
        return ((VipCouponShowHandler) create(coupon, (coroutine.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        Coupon coupon = (Coupon) this.coupon;
        this.activity.coupon = coupon;
        // Runs before the null check, unlike the other coupon handlers, which reload the balance
        // only for a non-null coupon.
        activity.getPayViewModel().loadBalance();
        if (coupon != null) {
            EventBus.getDefault().post(new BaseEvent(10551, activity.coupon));
            VipActivity.onCouponUpdated(activity, coupon);
        } else {
            ((VipBinding) activity.getBinding()).couponView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
