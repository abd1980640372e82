/*
 * Despite the name, this only reads: it puts the stored long for key into the shared Ref, or value
 * when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import base.AppContext
import settings.dataStore
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class LongPreferenceWriter(
    val store: Ref.LongRef,
    val key: String,
    val value: Long
) {

    suspend fun run(): Preferences {
        return AppContext.getContext()
            .dataStore
            .data
            .first { preferences ->
                store.element = preferences[longPreferencesKey(key)] ?: value
                // Returning true makes first accept the very first snapshot, so the flow is read
                // exactly once.
                true
            }
    }
}
