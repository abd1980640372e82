package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.analytics.toDetails
import pb.Billing
import payment.OrderRequest
import payment.PayResult2
import pk.o_2

/**
 * 创建订单
 */
suspend fun CoroutineScope.OrderCoroutine(
    params: OrderRequest,
    activity: Activity
) {
    //创建远端订单
    val responseBack = Billing.httpRequester.createOrder(params)
    Billing.paymentSession?.pending = responseBack.body
    Billing.log("onOrder", "response = $responseBack")
    if (responseBack.status != 200) {
        //无法获得订单
        val result = responseBack.toDetails()
        val pending = Billing.paymentSession?.pending
        val orderId = pending?.orderId
        if (pending != null && orderId != null) {
            //通告远端失败原因
            Billing.httpRequester.notifyPurchase(orderId, null, result.toString())
        }
        Billing.postResult(PayResult2(2000, result))
        return
    }
    //订单创建成功后继续后续流程
    val order = responseBack.body
    if (order != null) {
        launch(o_2.a) {
            OrderSendCoroutine(params, activity)
        }
    }
}
