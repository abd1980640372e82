/*
 * Turns each Preferences snapshot it receives into a Long and passes it to source: the value
 * stored under key, or defaultValue when missing.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(
    val source: FlowCollector<Long>,
    val key: String,
    val defaultValue: Long
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        source.emit(value[longPreferencesKey(key)] ?: defaultValue)
    }
}
