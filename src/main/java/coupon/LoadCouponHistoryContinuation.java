/*
 * Continuation frame for CouponApi.loadCouponHistory. On resume it stores the incoming value in
 * result, flags label and calls loadCouponHistory again with 0 and this frame.
 */
package coupon;

import data.CouponApi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCouponHistoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CouponApi service;

    public LoadCouponHistoryContinuation(CouponApi service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadCouponHistory(0, this);
    }
}
