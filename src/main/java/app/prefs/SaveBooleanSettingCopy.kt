/*
 * Same Boolean write as SaveBooleanSetting, but the key comes from AppUtils.booleanKey.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import common.AppUtils

suspend fun SaveBooleanSettingCopy(scope: MutablePreferences, key: String, enabled: Boolean) {
    val prefKey = AppUtils.booleanKey(key)
    scope[prefKey] = enabled
}
