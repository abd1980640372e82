/*
 * Writes a long under key by passing SaveLongSettingCopy to DataSource.edit on the secondary
 * store.
 */
package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun LongPrefSaveAltTask(key: String, value: Long) {
    DataSource.edit(ResourceUtils.secondaryStore(AppContext.context()), SaveLongSettingCopy(key, value))
}
