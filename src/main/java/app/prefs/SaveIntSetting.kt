/*
 * Writes value into the given MutablePreferences under an int key named key, replacing earlier
 * values.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

suspend fun SaveIntSetting(scope: MutablePreferences, key: String, value: Int) {
    val prefKey = intPreferencesKey(key)
    scope[prefKey] = value
}
