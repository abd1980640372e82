/*
 * Writes value into the given MutablePreferences under a float key named key, replacing any
 * earlier value.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun SaveFloatSetting(scope: MutablePreferences, key: String, value: Float) {
    val prefKey = floatPreferencesKey(key)
    scope[prefKey] = value
}
