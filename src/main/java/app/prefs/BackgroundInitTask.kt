/*
 * Empties the whole preferences DataStore in one edit transaction and returns the resulting
 * Preferences snapshot, which is then empty.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import base.AppContext
import settings.dataStore

class BackgroundInitTask {

    suspend fun run(): Preferences {
        return AppContext.getContext()
            .dataStore
            .edit { preferences ->
                preferences.clear()
            }
    }
}
