/*
 * Saves an int under key with SaveIntSetting inside one atomic edit of the app dataStore.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.edit
import settings.dataStore

suspend fun IntPrefSaveTask(key: String, value: Int) {
    AppContext.getContext().dataStore.edit { SaveIntSetting(it, key, value) }
}
