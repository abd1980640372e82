package holder

import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics instance, made on first use.
 */
object AnalyticsHolder {
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppContext.getContext()) }
}
