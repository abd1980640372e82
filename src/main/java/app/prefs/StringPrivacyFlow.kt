/*
 * Adapts a preferences flow to a string flow. Each Preferences snapshot becomes the string stored
 * under key, or defaultValue when that key is absent, and is emitted to source.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPrivacyFlow(
    val source: FlowCollector<String>,
    val key: String,
    val defaultValue: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        source.emit(value[stringPreferencesKey(key)] ?: defaultValue)
    }
}
