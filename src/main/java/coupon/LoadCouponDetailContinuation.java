/*
 * Continuation frame for CouponApi.loadCouponDetail. On resume it stores the incoming value in
 * result, flags label and hands itself back to loadCouponDetail, which takes no other argument.
 */
package coupon;

import data.CouponApi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCouponDetailContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CouponApi service;

    public LoadCouponDetailContinuation(CouponApi service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadCouponDetail(this);
    }
}
