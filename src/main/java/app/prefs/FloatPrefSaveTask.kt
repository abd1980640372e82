package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun FloatPrefSaveTask(key: String, value: Float) {
    DataSource.edit(ResourceUtils.primaryStore(AppContext.context()), SaveFloatSetting(key, value))
}
