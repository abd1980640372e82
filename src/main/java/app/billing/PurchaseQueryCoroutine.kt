/*
 * Runs a Google Play purchase in a fixed order: it queries existing purchases and runs
 * ConsumePurchaseTask on each concurrently, then queries the product, creates a remote order and
 * launches the purchase flow. Each step is awaited before the next starts. Any failing step ends
 * the payment through finishPay with code 2000. The order and launch failures also notify the
 * remote side when a pending order id exists.
 */
package app.billing

import android.app.Activity
import kotlin.jvm.internal.Ref
import response.HttpResponse
import com.android.billingclient.api.Purchase
import response.isSuccessful
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import response.toDetails
import pay.Billing
import payment.OrderRequest
import payment.PayResult as PayResult2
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
    Billing.sendEvent("onQueryPurchases", "response = $purchasesResponse")
    if (!purchasesResponse.isSuccessful()) {
        Billing.INSTANCE.finishPay(PayResult2(2000, purchasesResponse.toDetails()))
        return
    }
    //并发处理每个已有购买并等待全部完成
    val holder = Ref.ObjectRef<HttpResponse<*>?>()
    // A null body skips this step. awaitAll keeps the product query waiting until every task has
    // finished, and rethrows if any task fails.
    purchasesResponse.body?.map {
        async {
            ConsumePurchaseTask(it, params, holder, payer)
        }
    }?.awaitAll()
    val productCode = params.product.id
    //查产品
    val productResult = payer.queryProduct(productCode)
    Billing.sendEvent("onQueryProductDetails", "response = $productResult")
    if (!productResult.isSuccessful()) {
        //无法支付
        Billing.INSTANCE.finishPay(PayResult2(2000, productResult.toDetails()))
        return
    }
    // A successful result with a null body returns quietly, without calling finishPay.
    val productDetails = productResult.body ?: return
    //创建远端订单
    val responseBack = Billing.httpRequester.createOrder(params)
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
    //发起谷歌支付
    val order = responseBack.body
    if (order == null) {
        return
    }
    // A missing remote order id is passed as an empty string rather than aborting the launch.
    val payResult = payer.launchPurchaseFlow(
        activity,
        productDetails,
        params.clientOrderId,
        order.orderId ?: ""
    )
    Billing.sendEvent("onPay", "response = $payResult")
    // A successful launch returns without calling finishPay, so the payment stays open here.
    if (payResult.isSuccessful()) return
    //拉起失败
    val result = payResult.toDetails()
    val pending = Billing.payment?.pending
    val orderId = pending?.orderId
    if (pending != null && orderId != null) {
        //通告远端失败原因
        Billing.httpRequester.notifyPurchase(orderId, null, result.toString())
    }
    Billing.INSTANCE.finishPay(PayResult2(2000, result))
}
