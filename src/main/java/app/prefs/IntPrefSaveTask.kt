package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun IntPrefSaveTask(key: String, value: Int) {
    DataSource.edit(ResourceUtils.primaryStore(AppContext.context()), SaveIntSetting(key, value))
}
