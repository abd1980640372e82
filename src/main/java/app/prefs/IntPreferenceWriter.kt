/*
 * Despite the name, this only reads: it puts the stored int for key into the shared Ref, or value
 * when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import base.AppContext
import settings.dataStore
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class IntPreferenceWriter(
    val store: Ref.IntRef,
    val key: String,
    val value: Int
) {

    suspend fun run(): Preferences {
        return AppContext.getContext()
            .dataStore
            .data
            .first { preferences ->
                store.element = preferences[intPreferencesKey(key)] ?: value
                // Returning true makes first accept the very first snapshot, so the flow is read
                // exactly once.
                true
            }
    }
}
