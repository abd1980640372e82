/*
 * Same String write as SaveStringSetting, but the key comes from AppUtils.stringKey.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveStringSettingCopy(scope: MutablePreferences, key: String, value: String) {
    val prefKey = AppUtils.stringKey(key)
    scope[prefKey] = value
}
