/*
 * Turns the reader's brightness panel events into window and night-mode changes. invoke dispatches
 * on kind: kinds 0 and 1 set the panel's follow-system flag or level, save it, then call
 * applyBrightness, which reads those panel fields, so they must be set first. Any other kind saves
 * the night-mode flag and has the panel redraw.
 */
package app.comic.read

import display.BrightnessConstants
import settings.SettingsStore

/**
 * Reader brightness panel callbacks: 0 follow-system switch, 1 brightness slider let go,
 * 2 night-mode switch. Each choice is kept in the settings store.
 */
class BrightnessSwitchTask(private val panel: ReadControlsPanel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                panel.isFollowSystem = value as Boolean
                SettingsStore.put(panel.isFollowSystem, "s_app_follow_system_brightness")
                applyBrightness()
            }
            1 -> {
                panel.brightnessLevel = (value as Number).toInt()
                SettingsStore.put(panel.brightnessLevel, "s_app_brightness_value")
                // A slider move means a manual level, so following the system is turned off, saved
                // and unchecked; otherwise applyBrightness would keep choosing -1.
                if (panel.isFollowSystem) {
                    panel.isFollowSystem = false
                    SettingsStore.put(false, "s_app_follow_system_brightness")
                    panel.binding.followSystemSwitch.checked = false
                }
                applyBrightness()
            }
            else -> {
                panel.isNightMode = value as Boolean
                SettingsStore.put(panel.isNightMode, "s_app_is_night_mode")
                panel.updateNightModeView()
            }
        }
    }

    private fun applyBrightness() {
        val window = panel.activity.window
        val params = window.attributes
        // -1f tells the window to use the system's preferred brightness, and a negative stored
        // level counts as unset; otherwise the level, raised to at least MIN, is scaled by MAX.
        params.screenBrightness = if (panel.isFollowSystem || panel.brightnessLevel < 0) -1f
        else panel.brightnessLevel.toFloat().coerceAtLeast(BrightnessConstants.MIN) / BrightnessConstants.MAX
        window.attributes = params
    }
}
