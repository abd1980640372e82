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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.VipBuyerComment
import app.pay.coroutines.createOrder
import app.pay.coroutines.emitEmptyListOnError
import app.pay.coroutines.emitEmptyListOnError2
import app.pay.coroutines.emitEmptyListOnErrorB
import app.pay.coroutines.emitEmptyListToFlowB
import app.pay.coroutines.emitEmptyPayListA
import app.pay.coroutines.emitEmptyVipList
import app.pay.coroutines.emitEmptyVipListOnError
import app.pay.coroutines.emitListToFlowL
import app.pay.coroutines.emitNullOnError
import app.pay.coroutines.emitPayList
import app.pay.coroutines.emitPayListToFlowB
import app.pay.coroutines.emitPayResult
import app.pay.coroutines.emitSelectedPayItem
import app.pay.coroutines.emitTrueOnComplete
import app.pay.coroutines.emitVipProductList
import app.pay.coroutines.fetchFirstGoldRecharge
import app.pay.coroutines.fetchPayChannels
import app.pay.coroutines.fetchPayStatus
import app.pay.coroutines.handleApiResultCode
import app.pay.coroutines.loadPayDataFlow
import app.pay.coroutines.loadPayInfoByIds
import app.pay.coroutines.loadPayTypeFlow
import app.pay.coroutines.loadPayTypeSecond
import app.pay.coroutines.PayCreateOrderFailedNotifier
import app.pay.coroutines.PayVouchersCollector
import app.pay.coroutines.pollPayResult
import app.pay.coroutines.setPayFlagFalse
import app.pay.coroutines.setPayFlagTrue
import comic.api.service.HttpClient
import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.SVipProduct
import pay.Billing
import android.app.Activity
import analytics.EventTracker
import app.injection.HiltBaseActivity
import com.dratedor.oversea.comic.model.CashierDeskItem
import config.AppConfigHolder
import payment.OrderRequest
import payment.Payment
import payment.Product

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
    /** The reader's pay packages, as loadPayOptions answers them (optionsFlow), as product rows. */
    val dataFlow = optionsFlow.map { it.filterIsInstance<ProductDetail>() }
    val orderStatusFlow = orderStatusChannel.asSharedFlow()
    val orderFlow = orderChannel.asSharedFlow()
    val balanceFlow = balanceChannel.asSharedFlow()
    val rechargeFlow = rechargeChannel.asSharedFlow()
    /** The reader's chapter purchase with gold: true when it failed (too little gold), false when it ended. */
    val readState = rechargeFlow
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

    val loading = MutableSharedFlow<Boolean>()
    val payItemChannel = MutableSharedFlow<PayItem>()
    val payListChannel = MutableSharedFlow<List<*>>()
    val vipProductList = MutableSharedFlow<List<*>>()
    val selectedVipProduct = MutableSharedFlow<SVipProduct>()
    @JvmField val vouchers = MutableLiveData<List<*>?>()
    @JvmField val payMethods = MutableLiveData<List<*>?>()
    /** Outcome of the last Billing session, posted by the pay listener. */
    val payResultLiveData = MutableLiveData<payment.PayResult>()
    /** Whether the first-recharge offer loaded by loadCoupons is there (payFlow carries it, or null). */
    val firstCharge = payFlow.map { it != null }

    fun loadChapterPayInfo(comicId: String, chapterId: String) {
        // Success, error and finally each get their own callback, and no showLoading flag is
        // passed here.
        launchRequest(
            block = { createOrder(this, comicId, chapterId) },
            success = { emitTrueOnComplete(this, it) },
            onFailure = { setPayFlagTrue(this) },
            onComplete = { setPayFlagFalse(this) },
        )
    }

    fun loadPayMethods() {
        // This is the only request in this class that passes showLoading = true.
        launchRequest(
            block = { loadPayDataFlow(this) },
            success = { emitPayListToFlowB(this, it as List<*>) },
            flowBlock = { emitEmptyListToFlowB(this) },
            onFailure = { emitEmptyListOnErrorB(this, it) },
            showToast = true,
        )
    }

    fun loadCoupons() {
        // No onError callback is passed; only the handler, success and finally callbacks are
        // supplied.
        launchRequest(
            block = { fetchFirstGoldRecharge(this) },
            success = { handleApiResultCode(this, it as ApiResult<*>) },
            onFailure = { emitNullOnError(this, it) },
        )
    }

    fun loadPayOptions() {
        launchRequest(
            block = { loadPayTypeSecond(this) },
            success = { emitListToFlowL(this, it as List<*>) },
            onFailure = { emitEmptyListOnError(this, it) }, // no empty list at the start: the reader's pay dialog opened on it, without packages
        )
    }

    fun loadOrderStatus() {
        // Only a handler and a success callback are supplied, with no error or finally step.
        launchRequest(
            block = { fetchPayStatus(this) },
            success = { (PayVouchersCollector(this, null) as suspend (Any?) -> Any?)(it) },
        )
    }

    fun loadOrder(orderId: String) {
        // The order id goes to the handler, and as in loadOrderStatus no error or finally callback
        // is set.
        launchRequest(
            block = { pollPayResult(this, orderId) },
            success = { it?.let { result -> emitPayResult(this, result) } },
        )
    }

    fun loadBalance() {
        launchRequest(
            block = { fetchPayChannels(this) },
            success = { emitVipProductList(this, it as List<*>) },
            flowBlock = { emitEmptyVipList(this) },
            onFailure = { emitEmptyVipListOnError(this, it) },
        )
    }

    fun loadRechargeInfo() {
        launchRequest(
            block = { loadPayTypeFlow(this) },
            success = { emitPayList(this, it as List<*>) },
            flowBlock = { emitEmptyPayListA(this) },
            onFailure = { emitEmptyListOnError2(this, it) },
        )
    }

    fun submitPayment(id: String, payType: String) {
        // id and payType go to the handler together; unlike every other callback here, the error
        // callback is built without this view model, and no finally step is given.
        launchRequest(
            block = { loadPayInfoByIds(this, id, payType) },
            success = { emitSelectedPayItem(this, it as PayItem) },
            onFailure = { PayCreateOrderFailedNotifier(null).invokeSuspend(Unit) }
        )
    }

    /** Subscription state from the server: (subscribed, icon). */
    val subscribeStateFlow = MutableSharedFlow<Pair<Boolean, String>>()
    /** Subscription state read after a payment (see [SubscribeInfo.hasActiveOrder]). */
    val hasActiveOrder = MutableSharedFlow<SubscribeInfo>()
    /** The user's first-order coupon (null when there is none). */
    val couponData = MutableSharedFlow<Coupon?>()
    /** true whenever a polled order ([loadOrder]) comes back paid. */
    val getAlipayOrderStatusStateFlow = orderFlow.map { it is PayResult }
    /** The VIP buyers' comments, loaded when collected (empty on failure). */
    val userCommentFlow = flow {
        @Suppress("UNCHECKED_CAST")
        emit(payRepository.getPayComment() as List<VipBuyerComment>? ?: emptyList())
    }.catch { emit(emptyList()) }.flowOn(Dispatchers.IO)

    fun getSubscribeSwitch() {
        launchRequest(
            block = { payRepository.getSubscribeInfo() as SubscribeInfo? },
            success = { it?.let { info -> subscribeStateFlow.emit(Pair(info.isRenewal == 1, info.icon)) } },
        )
    }

    fun queryActiveOrder() {
        launchRequest(
            block = { payRepository.getSubscribeInfo() as SubscribeInfo? },
            success = { it?.let { info -> hasActiveOrder.emit(info) } },
        )
    }

    /** Reloads what an order needs after signing in: the user's coupon and the pay methods. */
    fun preOrder() {
        launchRequest(
            block = { payRepository.getUserCoupon() as Coupon? },
            success = { couponData.emit(it) },
        )
        loadPayMethods()
    }

    /** The Play purchases found on the device at start (empty when billing is unavailable). */
    val userInfo = MutableLiveData<List<*>>()

    /** Connects Play Billing and publishes the purchases it holds into [userInfo]. */
    fun initBilling() {
        launchRequest(block = { Billing.googlePayer.queryAllPurchases().body ?: emptyList() }, success = { userInfo.postValue(it) }, showToast = false)
    }

    /** The cashier desk's pay channels (one per channel) for the purchase the user just chose, loaded by [createOrder]. */
    val secondaryState = MutableSharedFlow<List<CashierDeskItem>>()

    /** Loads the channels the cashier desk offers into [secondaryState]: the screen pays on the only one or lets the user check one. */
    fun createOrder() {
        launchRequest(
            block = { payRepository.cashierDesk() as List<*>? },
            success = { secondaryState.emit(it.orEmpty().filterIsInstance<CashierDeskItem>().distinctBy { item -> item.type }) },
        )
    }

    /**
     * Hands the created order [item] to the pay SDK on [channel] (Google Play when none); [finishPay] ends it.
     */
    fun startPay(activity: Activity, item: PayItem, channel: CashierDeskItem?) {
        val user = AppConfigHolder.user
        val request = OrderRequest(item.orderId, Payment(channel?.type ?: "GooglePay", channel?.detail ?: ""),
            Product(item.sku, item.price, null, item.currency), payment.User(user?.idNumber ?: "", user?.userName ?: ""))
        Billing.INSTANCE.startPay(activity, request) { finishPay(item, it) }
        EventTracker.trackCreateOrder(activity as HiltBaseActivity<*>, mapOf("price" to item.price, "currency" to item.currency, "orderId" to item.orderId))
    }

    /** A pay session for order [item] ended with [result]: it goes to [payResultLiveData] and the order's own result is asked for ([loadOrder], answered on orderFlow). */
    fun finishPay(item: PayItem, result: Any?) {
        payResultLiveData.value = result as payment.PayResult
        loadOrder(item.orderId)
    }
}
