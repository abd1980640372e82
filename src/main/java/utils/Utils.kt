package utils

import database.EventDatabase
import event.tracker.TrackEventType
import org.json.JSONObject
import records.EventRecord
import java.util.UUID

/** The AppEnd timer's helpers (MessageHandler's SDK kinds). */
object Utils {

    /** Queues the AppEnd event stored by the last session (its trackEventData) for reporting. */
    @JvmStatic
    fun handleStoredData(stored: String?) {
        val data = JSONObject(stored ?: return).optJSONObject("trackEventData") ?: return
        EventDatabase.instance.insert(
            EventRecord(data.toString(), UUID.randomUUID().toString(), 0, System.currentTimeMillis(),
                data.optLong("_out"), TrackEventType.TRACK_EVENT_TYPE_APPLICATION_QUIT.ordinal, 100)
        )
    }

    /** Drops the properties that hold no value. */
    @JvmStatic
    fun sanitize(properties: JSONObject) {
        properties.keys().asSequence().toList().filter { properties.isNull(it) }.forEach { properties.remove(it) }
    }
}
