/*
 * Writes a boolean under key by passing SaveBooleanSettingCopy to DataSource.edit on the secondary
 * store.
 */
package app.prefs

import base.AppContext
import common.DataSource
import storage.ResourceUtils

suspend fun StringBoolWriteTask(key: String, enabled: Boolean) {
    DataSource.edit(ResourceUtils.secondaryStore(AppContext.context()), SaveBooleanSettingCopy(key, enabled))
}
