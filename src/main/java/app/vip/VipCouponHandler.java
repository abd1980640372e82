/*
 * Coroutine lambda that stores a received coupon on the VIP activity. A non-null coupon reloads
 * the pay balance, posts a BaseEvent with code 1055 on the default EventBus, tags the location as
 * vipPageCancelPay and calls onCouponUpdated. A null coupon hides the coupon view instead. create
 * stores the coupon on a fresh instance bound to the same activity.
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

public final class VipCouponHandler extends coroutineimpl.SuspendLambda implements Function2 {
    public Object coupon;
    public final VipActivity activity;

    public VipCouponHandler(VipActivity activity, coroutine.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final coroutine.Continuation create(Object coupon, coroutine.Continuation completion) {
        app.vip.VipCouponHandler continuation = new VipCouponHandler(activity, completion);
        continuation.coupon = coupon;
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coupon, Object completion) {
        return ((app.vip.VipCouponHandler) create(coupon, (coroutine.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        Coupon coupon = (Coupon) this.coupon;
        this.activity.coupon = coupon;
        // Unlike the finish handler, a null coupon keeps the activity open and only hides the
        // coupon view with visibility 8, which is View.GONE.
        if (coupon != null) {
            activity.getPayViewModel().loadBalance();
            EventBus.getDefault().post(new BaseEvent(1055, activity.coupon));
            activity.couponLocation = "vipPageCancelPay";
            VipActivity.onCouponUpdated(activity, coupon);
        } else {
            ((VipBinding) activity.getBinding()).couponView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
