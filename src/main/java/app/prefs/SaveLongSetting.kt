/*
 * Writes value into the given MutablePreferences under a long key named key, replacing earlier
 * values.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

suspend fun SaveLongSetting(scope: MutablePreferences, key: String, value: Long) {
    val prefKey = longPreferencesKey(key)
    scope[prefKey] = value
}
