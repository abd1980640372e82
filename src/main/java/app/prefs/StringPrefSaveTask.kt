package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun StringPrefSaveTask(key: String, value: String) {
    DataSource.edit(ResourceUtils.primaryStore(AppContext.context()), SaveStringSetting(key, value))
}
