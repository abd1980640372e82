package com.dratedor.oversea.comic.ui.coupon

import data.CouponApi
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.SubscribeInfo
import app.base.RequestViewModel
import coupon.ApplyCouponAction
import coupon.AutoReceiveCoupon
import coupon.ClaimCouponAction
import coupon.ClaimCouponErrorAction
import coupon.ConsumeCouponAction
import coupon.ConsumeCouponErrorAction
import coupon.CouponAutoReceive
import coupon.CouponClaimSender
import coupon.EmptyClaimSender
import coupon.ErrorClaimSender
import coupon.LoadAndReceiveCouponAction
import coupon.LoadCurrentCouponAction
import coupon.RedeemCouponAction
import coupon.SubscribeAction
import coupon.ReloadCouponsAction
import coupon.ReloadCouponsErrorAction
import coupon.UseCouponAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

class CouponViewModel(
    val repository: CouponApi
) : RequestViewModel() {
    val couponListEvents            = Channel<Any?>()
    val couponListFlow              = couponListEvents.receiveAsFlow()

    val claimEvents                 = Channel<Any?>()
    val claimFlow                   = claimEvents.receiveAsFlow()

    val exchangeEvents              = Channel<Any?>()
    val exchangeFlow                = exchangeEvents.receiveAsFlow()

    val useEvents                   = Channel<Any?>()
    val useFlow                     = useEvents.receiveAsFlow()

    val refreshEvents               = Channel<Any?>()
    val refreshFlow                 = refreshEvents.receiveAsFlow()

    val loadMoreEvents              = Channel<Any?>()
    val loadMoreFlow                = loadMoreEvents.receiveAsFlow()

    val errorEvents                 = Channel<Any?>()
    val errorFlow                   = errorEvents.receiveAsFlow()

    val subscribeInfoEvents         = Channel<SubscribeInfo>()
    val subscribeInfoFlow           = subscribeInfoEvents
    /** The user's subscription as [loadSubscribe] answers it (the home tab's SubscribeCollector shows its dialogs). */
    val subscribeEvents             = EventChannelFlow(subscribeInfoEvents)

    /** What fetchCoupons(false) answers (couponListEvents): the running coupon, or null, when it changed (the reader
     * posts 1055 for each one it gets, and 1055 fetches again). */
    val couponFlow                  = couponListFlow.map { it as Coupon? }.distinctUntilChangedBy { it?.id to it?.received }
    /** What "Use now" answers: the coupon used (useEvents), then the coupon to count down (refreshEvents). */
    val readFlow                    = useFlow
    val viewState                   = refreshFlow
    /** Both of them, in that order, as (used, coupon): the main screen collects them in one. */
    val viewStateFlow               = merge(useFlow.map { true to it as Coupon? }, refreshFlow.map { false to it as Coupon? })

    /** Asks the backend about the user's subscription: [subscribeEvents] tells it. */
    fun loadSubscribe() {
        launchRequest({ repository.loadCouponStatus() }, { if (it != null) SubscribeAction(this)(it) })
    }

    fun fetchCoupons(showLoading: Boolean): Job = launchRequest(
        LoadCurrentCouponAction(this),
        { if (it != null) ApplyCouponAction(showLoading, this)(it) else ClaimCouponAction(showLoading, this)() },
        onFailure = ClaimCouponErrorAction(showLoading, this)
    )

    /** Fetches the running coupon again, with or without the loading step ([fetchCoupons]): a paid VIP order has used it. */
    fun setLoading(showLoading: Boolean) {
        fetchCoupons(showLoading)
    }

    fun fetchExpiredCoupons(showLoading: Boolean): Job = launchRequest(
        CouponAutoReceive(this)::invoke,
        { if (it != null) CouponClaimSender(this)(it) else EmptyClaimSender(this)() },
        onFailure = { ErrorClaimSender(this)(it) },
        showToast = showLoading
    )

    fun claimCoupon() {
        launchRequest(
            AutoReceiveCoupon(this)::invoke,
            { if (it != null) RedeemCouponAction(this)(it) else ReloadCouponsAction(this)() },
            onFailure = ReloadCouponsErrorAction(this)
        )
    }

    fun useCoupon() {
        launchRequest(
            LoadAndReceiveCouponAction(this),
            { if (it != null) UseCouponAction(true, this)(it) else ConsumeCouponAction(true, this)() },
            onFailure = ConsumeCouponErrorAction(true, this)
        )
    }
}

/** A [channel] that is sent to and collected as a flow, each event by one collector. */
class EventChannelFlow<T>(private val channel: Channel<T>) : Flow<T> by channel.receiveAsFlow() {
    suspend fun send(value: T) = channel.send(value)
}
