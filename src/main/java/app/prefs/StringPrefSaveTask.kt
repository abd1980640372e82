/*
 * Saves a string under key with SaveStringSetting inside one atomic edit of the app dataStore.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.edit
import settings.dataStore

suspend fun StringPrefSaveTask(key: String, value: String) {
    AppContext.getContext().dataStore.edit { SaveStringSetting(it, key, value) }
}
