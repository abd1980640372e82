package task

import com.kochava.tracker.events.Events
import logging.EventLogger
import payload.EventDataWrapper

/**
 * The Kochava events module's job for one event: it logs the payload that goes out.
 */
class SendEventTask(val event: EventDataWrapper) : Runnable {
    override fun run() {
        EventLogger.log(Events.LOG_TAG, "Sending event: $event")
    }
}
