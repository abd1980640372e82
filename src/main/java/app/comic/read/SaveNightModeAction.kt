/*
 * Stores the night-mode flag under the key that ReadControlsPanel restores it from.
 */
package app.comic.read

import settings.SettingsStore

/**
 * 保存夜间模式
 */
suspend fun saveNightModeAction(isNightMode: Boolean) {
    SettingsStore.put(isNightMode, "s_app_is_night_mode")
}
