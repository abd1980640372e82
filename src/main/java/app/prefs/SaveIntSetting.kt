package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveIntSetting(scope: MutablePreferences, key: String, value: Int) {
    val prefKey = AppUtils.intKey(key)
    scope[prefKey] = value
}
