/*
 * Writes an int under key by passing SaveIntSettingCopy to DataSource.edit on the secondary store.
 */
package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun IntPrefSaveAltTask(key: String, value: Int) {
    DataSource.edit(ResourceUtils.secondaryStore(AppContext.context()), SaveIntSettingCopy(key, value))
}
