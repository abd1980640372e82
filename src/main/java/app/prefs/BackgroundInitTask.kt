package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import appcontext.AppContext
import datastore.DataStores

class BackgroundInitTask {

    suspend fun run(): Preferences {
        return DataStores
            .primary(AppContext.get())
            .edit { preferences ->
                preferences.clear()
            }
    }
}
