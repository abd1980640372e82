package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun LongPrefSaveTask(key: String, value: Long) {
    DataSource.edit(ResourceUtils.primaryStore(AppContext.context()), SaveLongSetting(key, value))
}
