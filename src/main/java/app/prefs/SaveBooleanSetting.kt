package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveBooleanSetting(scope: MutablePreferences, key: String, enabled: Boolean) {
    val prefKey = AppUtils.booleanKey(key)
    scope[prefKey] = enabled
}
