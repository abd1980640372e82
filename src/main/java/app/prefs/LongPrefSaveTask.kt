/*
 * Saves a long under key with SaveLongSetting inside one atomic edit of the app dataStore.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.edit
import settings.dataStore

suspend fun LongPrefSaveTask(key: String, value: Long) {
    AppContext.getContext().dataStore.edit { SaveLongSetting(it, key, value) }
}
