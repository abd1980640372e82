/*
 * Saves true under s_app_is_agree_privacy, which marks the privacy terms as agreed.
 */
package launcher

import settings.SettingsStore

class PrivacySaver {
    suspend fun save() {
        SettingsStore.putData(true, "s_app_is_agree_privacy")
    }
}
