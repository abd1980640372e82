package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveLongSetting(scope: MutablePreferences, key: String, value: Long) {
    val prefKey = AppUtils.longKey(key)
    scope[prefKey] = value
}
