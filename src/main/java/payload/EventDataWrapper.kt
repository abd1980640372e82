package payload

import org.json.JSONObject

/**
 * The JSON of one Kochava event, handed to its send job.
 */
class EventDataWrapper(@JvmField val json: JSONObject) {
    override fun toString(): String = json.toString()
}
