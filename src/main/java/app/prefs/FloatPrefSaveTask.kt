/*
 * Saves a float under key with SaveFloatSetting inside one atomic edit of the app dataStore.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.edit
import settings.dataStore

suspend fun FloatPrefSaveTask(key: String, value: Float) {
    AppContext.getContext().dataStore.edit { SaveFloatSetting(it, key, value) }
}
