package purchase

import org.json.JSONObject

/**
 * A Kochava event being built: its name, the amount and the named parameters; build() gives the
 * event JSON the events module queues.
 */
class PurchaseEventBuilder(val eventName: String) {
    private val data = JSONObject()

    fun setAmount(amount: Double) {
        data.put("price", amount)
    }

    fun setParam(key: String, value: Any?) {
        data.put(key, value)
    }

    fun build(): JSONObject = JSONObject().apply {
        put("event_name", eventName)
        put("event_data", JSONObject(data.toString()))
    }
}
