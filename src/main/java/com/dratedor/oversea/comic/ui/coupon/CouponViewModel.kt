package com.dratedor.oversea.comic.ui.coupon

import data.CouponApi
import app.base.RequestViewModel
import channel.ChannelFactory
import coroutines.Deferred
import coupon.ClaimCouponComplete
import coupon.ClaimCouponRequest
import coupon.ClaimCouponStart
import coupon.ClaimCouponSuccess
import coupon.FetchCouponsComplete
import coupon.FetchCouponsRequest
import coupon.FetchCouponsStart
import coupon.FetchCouponsSuccess
import coupon.FetchExpiredCouponsComplete
import coupon.FetchExpiredCouponsRequest
import coupon.FetchExpiredCouponsStart
import coupon.FetchExpiredCouponsSuccess
import coupon.UseCouponComplete
import coupon.UseCouponRequest
import coupon.UseCouponStart
import coupon.UseCouponSuccess
import flow.ChannelFlowWrapper

class CouponViewModel(
    val repository: CouponApi
) : RequestViewModel() {
    val couponListEvents            = ChannelFactory.newEventChannel()
    val couponListFlow              = ChannelFlowWrapper(couponListEvents)

    val claimEvents                 = ChannelFactory.newEventChannel()
    val claimFlow                   = ChannelFlowWrapper(claimEvents)

    val exchangeEvents              = ChannelFactory.newEventChannel()
    val exchangeFlow                = ChannelFlowWrapper(exchangeEvents)

    val useEvents                   = ChannelFactory.newEventChannel()
    val useFlow                     = ChannelFlowWrapper(useEvents)

    val refreshEvents               = ChannelFactory.newEventChannel()
    val refreshFlow                 = ChannelFlowWrapper(refreshEvents)

    val loadMoreEvents              = ChannelFactory.newEventChannel()
    val loadMoreFlow                = ChannelFlowWrapper(loadMoreEvents)

    val errorEvents                 = ChannelFactory.newEventChannel()
    val errorFlow                   = ChannelFlowWrapper(errorEvents)

    val subscribeInfoEvents         = ChannelFactory.newEventChannel()
    val subscribeInfoFlow           = subscribeInfoEvents

    fun fetchCoupons(showLoading: Boolean): Deferred = launchRequest(
        FetchCouponsRequest(this, null),
        FetchCouponsSuccess(this, null, showLoading),
        onStart = FetchCouponsStart(this, null, showLoading),
        onComplete = FetchCouponsComplete(this, null, showLoading)
    )

    fun fetchExpiredCoupons(showLoading: Boolean): Deferred = launchRequest(
        FetchExpiredCouponsRequest(this, null),
        FetchExpiredCouponsSuccess(this, null, showLoading),
        onStart = FetchExpiredCouponsStart(this, null, showLoading),
        onComplete = FetchExpiredCouponsComplete(this, null, showLoading)
    )

    fun claimCoupon() {
        launchRequest(
            ClaimCouponRequest(this, null),
            ClaimCouponSuccess(this, null),
            onStart = ClaimCouponStart(this, null),
            onComplete = ClaimCouponComplete(this, null)
        )
    }

    fun useCoupon() {
        launchRequest(
            UseCouponRequest(this, null),
            UseCouponSuccess(this, null),
            onStart = UseCouponStart(this, null),
            onComplete = UseCouponComplete(this, null)
        )
    }
}
