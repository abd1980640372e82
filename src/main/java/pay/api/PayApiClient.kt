package pay.api

import android.util.Log
import base.AppContext
import com.android.billingclient.api.Purchase
import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.api.RetrofitClient
import payment.Details
import payment.OrderInfo
import payment.OrderRequest
import payment.PayResult
import response.HttpResponse
import response.toDetails
import java.net.HttpURLConnection

/** The pay SDK's calls to the backend; each answers with an [HttpResponse] instead of throwing. */
class PayApiClient {

    /**
     * The backend order for a pay session: the one the app already placed (`order/payment`) and names as the
     * request's clientOrderId, so a purchase makes one order; without one, it is placed here.
     */
    suspend fun createOrder(request: OrderRequest): HttpResponse<OrderInfo> = if (request.clientOrderId.isNotEmpty()) {
        HttpResponse(HttpURLConnection.HTTP_OK, null, OrderInfo(request.clientOrderId, request.payment))
    } else call {
        val item = RetrofitClient.apiService.order(request.product.id, request.payment.type)
        ApiResult(item.code, item.msg, item.data?.let { OrderInfo(it.orderId, request.payment) })
    }

    /**
     * Reports a Google purchase of order [id] (`notify/google-payment`), or, without one, asks for
     * the order's result (`notify/get-pay-result`). [failure] is the reason a pay step failed. An order not
     * reported paid (refused, unpaid, no answer) answers a failed result (2000), which ends its pay session.
     */
    suspend fun notifyPurchase(id: String, purchase: Purchase?, failure: String?): HttpResponse<PayResult> = call {
        if (failure != null) Log.d("ReaderPay", "notify order = $id failure = $failure")
        val api = RetrofitClient.apiService
        val result = if (purchase != null) api.payVerify(
            purchase.orderId ?: id, purchase.packageName ?: AppContext.app.packageName,
            purchase.products.firstOrNull() ?: "", purchase.purchaseTime, purchase.purchaseState,
            purchase.purchaseToken, purchase.accountIdentifiers?.obfuscatedAccountId,
            purchase.accountIdentifiers?.obfuscatedProfileId, purchase.quantity, purchase.isAcknowledged
        ) else api.getPayResult(id)
        ApiResult(result.code, result.msg, result.data?.let {
            PayResult(PAID, Details(result.code, result.msg), serverOrderId = id)
        })
    }.let { it.copy(body = it.body ?: PayResult(2000, it.toDetails(), serverOrderId = id)) }

    private suspend fun <T> call(block: suspend () -> ApiResult<T>): HttpResponse<T> = try {
        val result = block()
        HttpResponse(result.code, result.msg, result.apiData())
    } catch (e: ApiException) {
        HttpResponse(e.code, e.msg, null)
    } catch (e: retrofit2.HttpException) {
        HttpResponse(e.code(), e.message(), null)
    } catch (e: java.io.IOException) {
        HttpResponse(HttpURLConnection.HTTP_UNAVAILABLE, e.toString(), null)
    }

    companion object {
        /** payStatus of a paid session; 2000 is a failure, 3000 a cancel. */
        const val PAID = 1000
    }
}
