package app.analytics

import android.content.Context
import util.AppUtils

/** Size of the app's caches as shown on the settings page. */
object CacheUtils {
    fun getCacheSize(context: Context): String = AppUtils.formatCacheSize(context)
}
