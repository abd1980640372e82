package app.billing

import android.app.Activity
import bk.PurchaseResultHolder
import com.android.billingclient.api.Purchase
import kf.isSuccessful
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.analytics.toDetails
import pb.Billing
import payment.OrderRequest
import payment.PayResult2
import payment2.GooglePayer

/**
 * 查询已有购买并逐个处理，查询产品，创建远端订单后发起谷歌支付
 */
suspend fun CoroutineScope.PurchaseQueryCoroutine(
    payer: GooglePayer,
    params: OrderRequest,
    activity: Activity
) {
    //查已有购买
    val purchasesResponse = payer.queryAllPurchases()
    Billing.log("onQueryPurchases", "response = $purchasesResponse")
    if (!purchasesResponse.isSuccessful()) {
        Billing.postResult(PayResult2(2000, purchasesResponse.toDetails()))
        return
    }
    //并发处理每个已有购买并等待全部完成
    val holder = PurchaseResultHolder()
    purchasesResponse.body?.map {
        async {
            ConsumePurchaseTask(it, params, holder, payer)
        }
    }?.awaitAll()
    val productCode = params.product.code
    //查产品
    val productResult = payer.queryProduct(productCode)
    Billing.log("onQueryProductDetails", "response = $productResult")
    if (!productResult.isSuccessful()) {
        //无法支付
        Billing.postResult(PayResult2(2000, productResult.toDetails()))
        return
    }
    val productDetails = productResult.body ?: return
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
    //发起谷歌支付
    val order = responseBack.body
    if (order == null) {
        return
    }
    val payResult = payer.launchPurchaseFlow(
        activity,
        productDetails,
        params.clientOrderId,
        order.orderId ?: ""
    )
    Billing.log("onPay", "response = $payResult")
    if (payResult.isSuccessful()) return
    //拉起失败
    val result = payResult.toDetails()
    val pending = Billing.paymentSession?.pending
    val orderId = pending?.orderId
    if (pending != null && orderId != null) {
        //通告远端失败原因
        Billing.httpRequester.notifyPurchase(orderId, null, result.toString())
    }
    Billing.postResult(PayResult2(2000, result))
}
