/*
 * Writes a float under key by passing SaveFloatSettingCopy to DataSource.edit on the secondary
 * store.
 */
package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun FloatPrefSaveAltTask(key: String, value: Float) {
    DataSource.edit(ResourceUtils.secondaryStore(AppContext.context()), SaveFloatSettingCopy(key, value))
}
