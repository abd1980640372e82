/*
 * Opens a DataStore edit on the app context and stores the flag through SaveBooleanSetting. edit
 * suspends until the change is written.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import com.dratedor.oversea.comic.App
import settings.dataStore
import base.AppContext

suspend fun SaveBooleanSettingLauncher(key: String, enabled: Boolean) {
    App.instance
    val context = AppContext.getContext()
    context.dataStore.edit {
        SaveBooleanSetting(it, key, enabled)
    }
}
