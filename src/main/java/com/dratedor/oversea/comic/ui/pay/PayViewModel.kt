/*
 * Starts pay-related requests and publishes their outcomes through shared flows and LiveData. Each
 * load method passes launchRequest a handler plus optional success, error and finally callbacks,
 * and nearly all of these are built with this view model, so they can reach its channels and live
 * data. The mutable channels stay public, and the matching flows are read-only views of the same
 * streams. Every channel is created with no replay and no buffer, so a value emitted while nothing
 * collects is lost, and an emit suspends until the current collectors take it.
 */
package com.dratedor.oversea.comic.ui.pay

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.pay.coroutines.CreateOrder
import app.pay.coroutines.EmitEmptyListOnError
import app.pay.coroutines.EmitEmptyListOnError2
import app.pay.coroutines.EmitEmptyListOnErrorB
import app.pay.coroutines.EmitEmptyListToFlowB
import app.pay.coroutines.EmitEmptyListToFlowL
import app.pay.coroutines.EmitEmptyPayListA
import app.pay.coroutines.EmitEmptyVipList
import app.pay.coroutines.EmitEmptyVipListOnError
import app.pay.coroutines.EmitListToFlowL
import app.pay.coroutines.EmitNullOnError
import app.pay.coroutines.EmitPayList
import app.pay.coroutines.EmitPayListToFlowB
import app.pay.coroutines.EmitPayResult
import app.pay.coroutines.EmitSelectedPayItem
import app.pay.coroutines.EmitTrueOnComplete
import app.pay.coroutines.EmitVipProductList
import app.pay.coroutines.FetchFirstGoldRecharge
import app.pay.coroutines.FetchPayChannels
import app.pay.coroutines.FetchPayStatus
import app.pay.coroutines.HandleApiResultCode
import app.pay.coroutines.LoadPayDataFlow
import app.pay.coroutines.LoadPayInfoByIds
import app.pay.coroutines.LoadPayTypeFlow
import app.pay.coroutines.LoadPayTypeSecond
import app.pay.coroutines.PayCreateOrderFailedNotifier
import app.pay.coroutines.PayVouchersCollector
import app.pay.coroutines.PollPayResult
import app.pay.coroutines.SetPayFlagFalse
import app.pay.coroutines.SetPayFlagTrue
import comic.api.service.HttpClient

class PayViewModel @Inject constructor(val payRepository: HttpClient) :
    RequestViewModel() {

    val timeoutMillis = 1000L
    /**
     * Created with the default arguments of replay 0 and no extra buffer, so late subscribers
     * never see earlier values; every channel below uses the same setting.
     */
    val payChannel = MutableSharedFlow<Any?>()
    val methodsChannel =
        MutableSharedFlow<List<Any?>>()
    val couponsChannel = MutableSharedFlow<List<Any>>()
    val optionsChannel = MutableSharedFlow<List<Any?>>()
    val orderStatusChannel = MutableSharedFlow<String>()
    val orderChannel = MutableSharedFlow<Any?>()
    val balanceChannel = MutableSharedFlow<Long>()
    val rechargeChannel = MutableSharedFlow<Boolean>()
    val submitChannel = MutableSharedFlow<Long>()

    init {
        // 此流创建后未被保存
        MutableSharedFlow<Any?>()
    }

    val resultChannel = MutableSharedFlow<Boolean>()

    /**
     * These are read-only views over the channels above: collectors cannot emit through them, but
     * anything holding the channel itself still can.
     */
    val payFlow = payChannel.asSharedFlow()
    val methodsFlow = methodsChannel.asSharedFlow()
    val couponsFlow = couponsChannel.asSharedFlow()
    val optionsFlow = optionsChannel.asSharedFlow()
    val orderStatusFlow = orderStatusChannel.asSharedFlow()
    val orderFlow = orderChannel.asSharedFlow()
    val balanceFlow = balanceChannel.asSharedFlow()
    val rechargeFlow = rechargeChannel.asSharedFlow()
    val submitFlow = submitChannel.asSharedFlow()
    val resultFlow = resultChannel.asSharedFlow()

    val payTypeLive = MutableLiveData<Any?>()
    /**
     * payType is the very same MutableLiveData instance, not a read-only wrapper, so values set
     * through either name reach the same observers; rechargeData below follows the same pattern.
     */
    val payType = payTypeLive

    val rechargeLive = MutableLiveData<Any?>()
    val rechargeData = rechargeLive

    fun loadChapterPayInfo(comicId: String, chapterId: String) {
        // Success, error and finally each get their own callback, and no showLoading flag is
        // passed here.
        launchRequest(
            handler = CreateOrder(this, comicId, chapterId, null),
            onSuccess = EmitTrueOnComplete(this, null),
            onError = SetPayFlagTrue(this, null),
            onFinally = SetPayFlagFalse(this, null),
        )
    }

    fun loadPayMethods() {
        // This is the only request in this class that passes showLoading = true.
        launchRequest(
            handler = LoadPayDataFlow(this, null),
            onSuccess = EmitPayListToFlowB(this, null),
            onError = EmitEmptyListToFlowB(this, null),
            onFinally = EmitEmptyListOnErrorB(this, null),
            showLoading = true,
        )
    }

    fun loadCoupons() {
        // No onError callback is passed; only the handler, success and finally callbacks are
        // supplied.
        launchRequest(
            handler = FetchFirstGoldRecharge(this, null),
            onSuccess = HandleApiResultCode(this, null),
            onFinally = EmitNullOnError(this, null),
        )
    }

    fun loadPayOptions() {
        launchRequest(
            handler = LoadPayTypeSecond(this, null),
            onSuccess = EmitListToFlowL(this, null),
            onError = EmitEmptyListToFlowL(this, null),
            onFinally = EmitEmptyListOnError(this, null),
        )
    }

    fun loadOrderStatus() {
        // Only a handler and a success callback are supplied, with no error or finally step.
        launchRequest(
            handler = FetchPayStatus(this, null),
            onSuccess = PayVouchersCollector(this, null),
        )
    }

    fun loadOrder(orderId: String) {
        // The order id goes to the handler, and as in loadOrderStatus no error or finally callback
        // is set.
        launchRequest(
            handler = PollPayResult(this, orderId, null),
            onSuccess = EmitPayResult(this, null),
        )
    }

    fun loadBalance() {
        launchRequest(
            handler = FetchPayChannels(this, null),
            onSuccess = EmitVipProductList(this, null),
            onError = EmitEmptyVipList(this, null),
            onFinally = EmitEmptyVipListOnError(this, null),
        )
    }

    fun loadRechargeInfo() {
        launchRequest(
            handler = LoadPayTypeFlow(this, null),
            onSuccess = EmitPayList(this, null),
            onError = EmitEmptyPayListA(this, null),
            onFinally = EmitEmptyListOnError2(this, null),
        )
    }

    fun submitPayment(id: String, payType: String) {
        // id and payType go to the handler together; unlike every other callback here, the error
        // callback is built without this view model, and no finally step is given.
        launchRequest(
            handler = LoadPayInfoByIds(this, id, payType, null),
            onSuccess = EmitSelectedPayItem(this, null),
            onError = PayCreateOrderFailedNotifier(null)
        )
    }
}
