package app.prefs

import androidx.datastore.preferences.core.edit
import com.dratedor.oversea.comic.App
import storage.ResourceUtils
import base.AppContext

suspend fun SaveBooleanSettingLauncher(key: String, enabled: Boolean) {
    App.instance
    val context = AppContext.getContext()
    ResourceUtils.primaryStore(context).edit {
        SaveBooleanSetting(it, key, enabled)
    }
}
