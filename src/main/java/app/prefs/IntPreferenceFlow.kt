/*
 * Turns each Preferences snapshot it receives into an Int and passes it to source: the value
 * stored under key, or defaultValue when missing.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(
    val source: FlowCollector<Int>,
    val key: String,
    val defaultValue: Int
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        source.emit(value[intPreferencesKey(key)] ?: defaultValue)
    }
}
