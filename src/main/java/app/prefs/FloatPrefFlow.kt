/*
 * Maps each emitted Preferences snapshot to the float under key, using defaultValue when unset,
 * and passes it to upstream; any other value fails the cast.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.floatPreferencesKey

class FloatPrefFlow(
    val upstream: FlowCollector<Any?>,
    val key: String,
    val defaultValue: Float,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit((value as Preferences)[floatPreferencesKey(key)] ?: defaultValue)
    }
}
