package tracking

import android.os.Bundle
import holder.AnalyticsHolder

/** Page events to Firebase Analytics: each entry is logged as an event named by its key, with the value as its "value" parameter. */
object PageEventLogger {
    @JvmStatic
    fun log(events: Map<String, Any?>) {
        for ((name, value) in events) {
            AnalyticsHolder.firebaseAnalytics.logEvent(name, Bundle().apply { putString("value", value?.toString()) })
        }
    }
}
