/*
 * Creates a remote order from the request. On a non-200 reply it reports the failure against any
 * pending order id and ends the payment with code 2000. On success with a body it launches
 * OrderSendCoroutine on the main dispatcher.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import response.toDetails
import pay.Billing
import payment.OrderRequest
import payment.PayResult as PayResult2
import kotlinx.coroutines.Dispatchers

/**
 * 创建订单
 */
suspend fun CoroutineScope.OrderCoroutine(
    params: OrderRequest,
    activity: Activity
) {
    //创建远端订单
    val responseBack = Billing.httpRequester.createOrder(params)
    // Stored before the status check, so even a failed reply's body becomes the pending order that
    // the failure branch reads back below.
    Billing.payment?.pending = responseBack.body
    Billing.sendEvent("onOrder", "response = $responseBack")
    if (responseBack.code != 200) {
        //无法获得订单
        val result = responseBack.toDetails()
        val pending = Billing.payment?.pending
        val orderId = pending?.orderId
        if (pending != null && orderId != null) {
            //通告远端失败原因
            Billing.httpRequester.notifyPurchase(orderId, null, result.toString())
        }
        Billing.INSTANCE.finishPay(PayResult2(2000, result))
        return
    }
    //订单创建成功后继续后续流程
    val order = responseBack.body
    if (order != null) {
        launch(Dispatchers.Main) {
            OrderSendCoroutine(params, activity)
        }
    }
}
