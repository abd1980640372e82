/*
 * Writes enabled into the given MutablePreferences under a boolean key named key, replacing any
 * earlier value.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun SaveBooleanSetting(scope: MutablePreferences, key: String, enabled: Boolean) {
    val prefKey = booleanPreferencesKey(key)
    scope[prefKey] = enabled
}
