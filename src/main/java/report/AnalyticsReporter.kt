package report

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import holder.AnalyticsHolder

/** Page reports to Firebase Analytics, next to the AppsFlyer and SDK reports of analytics.EventTracker. */
object AnalyticsReporter {
    /** Logs a "pageShow" event with [params] as its parameters. */
    @JvmStatic
    fun track(params: Map<String, Any?>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        AnalyticsHolder.firebaseAnalytics.logEvent("pageShow", bundle)
    }
}
