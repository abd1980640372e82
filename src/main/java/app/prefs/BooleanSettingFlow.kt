/*
 * Turns a stream of Preferences snapshots into a stream of Booleans. Each snapshot is read under a
 * boolean key built from key, and the result is passed on to upstream.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow(
    private val upstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val prefKey = booleanPreferencesKey(key)
        // When the key is absent, defaultValue is sent instead, so upstream always receives a
        // Boolean.
        val result = value[prefKey] ?: defaultValue
        upstream.emit(result)
    }
}
