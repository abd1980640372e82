package analytics

import android.content.Context

/** Page-click event from this context (EventTracker.trackPageClick). */
fun Context.trackPageClick(param: Map<String, Any?>) = EventTracker.trackPageClick(this, param)
