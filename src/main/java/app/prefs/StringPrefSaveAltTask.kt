/*
 * Writes a string under key by passing SaveStringSettingCopy to DataSource.edit on the secondary
 * store.
 */
package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun StringPrefSaveAltTask(key: String, value: String) {
    DataSource.edit(ResourceUtils.secondaryStore(AppContext.context()), SaveStringSettingCopy(key, value))
}
