/*
 * Continuation frame for a suspended CouponApi.loadCoupon call. It keeps the value the call
 * resumed with and its label, and on resume it calls loadCoupon again with 0 and this frame so the
 * call can read both.
 */
package coupon;

import data.CouponApi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCouponContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CouponApi service;

    public LoadCouponContinuation(CouponApi service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return this.service.loadCoupon(0, this);
    }
}
