package analytics

import event.tracker.TrackEvent
import event.tracker.TrackEventType
import org.json.JSONObject
import torlelia.core.EventQueueHolder

/**
 * Custom events by name with their properties, sent through the TorleLia SDK's event queue.
 */
object AnalyticsTracker {
    /** The tracker itself (callers reach it as `instance`). */
    @JvmStatic val instance: AnalyticsTracker get() = this

    @JvmStatic
    fun track(eventName: String, properties: JSONObject) {
        EventQueueHolder.checker.postEvent(TrackEvent(TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, eventName, null, properties))
    }
}
