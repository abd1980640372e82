/*
 * Writes value into the given MutablePreferences under a string key named key, replacing any
 * earlier value.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun SaveStringSetting(scope: MutablePreferences, key: String, value: String) {
    val prefKey = stringPreferencesKey(key)
    scope[prefKey] = value
}
