/*
 * Despite the name, this only reads: it puts the stored float for key into the shared Ref, or
 * value when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import base.AppContext
import settings.dataStore
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class FloatPreferenceWriter(
    val store: Ref.FloatRef,
    val key: String,
    val value: Float
) {

    suspend fun run(): Preferences {
        return AppContext.getContext()
            .dataStore
            .data
            .first { preferences ->
                store.element = preferences[floatPreferencesKey(key)] ?: value
                // Returning true makes first accept the very first snapshot, so the flow is read
                // exactly once.
                true
            }
    }
}
