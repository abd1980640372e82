package app.util

import org.json.JSONObject

/**
 * Small builders for event payloads and log lines.
 */
object EventJsonBuilder {
    /** The TorleLia purchase properties, as EventTracker.trackPaySuccess sends them. */
    @JvmStatic
    fun buildPurchase(
        orderId: String, payAmount: Double, currencyType: String, payType: String, productId: String,
        productName: String, productNum: Int, payStatus: Int, failReason: String
    ): JSONObject = JSONObject().apply {
        put("_order_id", orderId)
        put("_pay_amount", payAmount)
        put("_currency_type", currencyType)
        put("_pay_type", payType)
        put("_product_id", productId)
        put("_product_name", productName)
        put("_product_num", productNum)
        put("_pay_status", payStatus)
        put("_fail_reason", failReason)
    }

    @JvmStatic
    fun combine(prefix: String, value: String?): String = prefix + value

    @JvmStatic
    fun format(message: String, value: Any?): String = message + value

    /** Position of an IconProgressBar touch mode (1 down, 2 horizontal drag, 3 vertical) in that order; -1 for none. */
    @JvmStatic
    fun modeOrdinal(touchMode: Int): Int = if (touchMode in 1..3) touchMode - 1 else -1

    /** A new event's properties object (the names only label the non-null checked arguments). */
    @JvmStatic
    fun newEventJson(eventName: String, nameLabel: String, param: Map<String, Any?>, paramLabel: String): JSONObject = JSONObject()
}
