package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveFloatSetting(scope: MutablePreferences, key: String, value: Float) {
    val prefKey = AppUtils.floatKey(key)
    scope[prefKey] = value
}
