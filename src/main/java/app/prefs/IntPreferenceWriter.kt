package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import appcontext.AppContext
import datastore.DataStores
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

class IntPreferenceWriter(
    val store: Ref.IntRef,
    val key: String,
    val value: Int
) {

    suspend fun run(): Preferences {
        return DataStores
            .primary(AppContext.get())
            .data
            .first { preferences ->
                store.element = preferences[intPreferencesKey(key)] ?: value
                true
            }
    }
}
