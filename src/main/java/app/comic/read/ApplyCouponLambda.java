/*
 * A two-argument coroutine body that applies a Coupon to ReadActivity's reading and payment UI.
 * invoke builds a fresh instance through create, which carries the coupon, and runs invokeSuspend
 * on it. invokeSuspend refreshes the activity's coupon float, hands the coupon to the pay dialog
 * and then reloads pay options through the pay view model.
 */
package app.comic.read;

import com.dratedor.oversea.comic.model.Coupon;
import com.dratedor.oversea.comic.ui.read.ReadActivity;
import com.dratedor.oversea.comic.view.dialog.PayDialog;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class ApplyCouponLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on each fresh instance and read back as a Coupon in invokeSuspend.
     */
    public Object coupon;
    public final ReadActivity activity;

    public ApplyCouponLambda(ReadActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyCouponLambda applyCouponLambda = new ApplyCouponLambda(this.activity, continuation);
        // The coupon goes on the new instance, not on this one, so each invocation reads the
        // coupon it was created with.
        applyCouponLambda.coupon = obj;
        return applyCouponLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyCouponLambda) create((Coupon) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        Coupon tmpCoupon = (Coupon) this.coupon;
        ReadActivity activity = this.activity;
        ReadActivity.refreshCouponFloat(activity, tmpCoupon);
        PayDialog dialog = activity.getPayDialog();
        dialog.coupon = tmpCoupon;
        // Only redraw the dialog's coupon while it is visible
        if (dialog.isShowing()) {
            dialog.refreshCoupon();
        }
        // Pay options are reloaded after the float and the dialog are updated, whether or not the
        // dialog is showing.
        activity.getPayViewModel().loadPayOptions();
        return Unit.INSTANCE;
    }
}
