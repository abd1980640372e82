/*
 * Despite the name, this only reads: it puts the stored boolean for key into the shared Ref, or
 * value when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import base.AppContext
import settings.dataStore
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class BooleanPreferenceWriter(
    val store: Ref.BooleanRef,
    val key: String,
    val value: Boolean
) {

    suspend fun run(): Preferences {
        return AppContext.getContext()
            .dataStore
            .data
            .first { preferences ->
                store.element = preferences[booleanPreferencesKey(key)] ?: value
                // Returning true makes first accept the very first snapshot, so the flow is read
                // exactly once.
                true
            }
    }
}
