/*
 * Drives the reader's overlay controls. It wires a debounced listener onto each button, restores
 * the saved brightness and night-mode settings into the window and widgets, and slides the bars
 * and the two settings panels in and out. Visibility lives in three activity flags:
 * isReadingEnabled for the bars, isAutoBuyPending for the brightness panel and isFirstLoad for the
 * progress panel. Each show or hide method checks and flips its flag first, so repeated calls do
 * nothing.
 */
package app.comic.read

import android.view.animation.DecelerateInterpolator
import app.ui.binding.ReadControlsBinding
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import display.BrightnessConstants
import settings.SettingsStore
import util.ViewUtils

class ReadControlsPanel(
    val activity: ReadActivity,
    val binding: ReadControlsBinding
) {
    /**
     * The owner sets these callbacks; while one is null, its button click only updates the
     * debounce time.
     */
    var onCollectClick: (() -> Unit)? = null
    var onCatalogClick: (() -> Unit)? = null
    var onPreviousClick: (() -> Unit)? = null
    var onNextClick: (() -> Unit)? = null
    var isFollowSystem = false
    /**
     * Holds the saved brightness on the slider's 0..MAX scale, or -1 when none has been saved.
     */
    var brightnessLevel = 0
    var isNightMode = false
    init {
        // Back, catalog, brightness and progress use a 500 ms gap; collect, previous and next use
        // 1500 ms.
        binding.ivBack.setOnClickListener(ReadControlClickListener(500L, this, ACTION_BACK))
        binding.ivCollect.setOnClickListener(ReadControlClickListener(1500L, this, ACTION_COLLECT))
        binding.ivCatalog.setOnClickListener(ReadControlClickListener(500L, this, ACTION_CATALOG))
        binding.ivPrevious.setOnClickListener(ReadControlClickListener(1500L, this, ACTION_PREVIOUS))
        binding.ivNext.setOnClickListener(ReadControlClickListener(1500L, this, ACTION_NEXT))
        binding.ivBrightness.setOnClickListener(ReadControlClickListener(500L, this, ACTION_BRIGHTNESS))
        binding.ivProgress.setOnClickListener(ReadControlClickListener(500L, this, ACTION_PROGRESS))
        // Pushes each panel down by its own height plus the bottom bar's, so it starts out of view
        // until a click animates it to zero.
        binding.progressPanel.translationY = binding.progressPanel.height.toFloat() + binding.bottomBar.height.toFloat()
        binding.brightnessPanel.translationY = binding.brightnessPanel.height.toFloat() + binding.bottomBar.height.toFloat()
        // Starts with the bars hidden in full screen, but this does nothing unless
        // isReadingEnabled is already true.
        hideReadBars()
        isFollowSystem = SettingsStore.get(false, "s_app_follow_system_brightness")
        brightnessLevel = SettingsStore.get(-1, "s_app_brightness_value")
        isNightMode = SettingsStore.get(false, "s_app_is_night_mode")
        binding.followSystemSwitch.checked = isFollowSystem
        binding.followSystemSwitch.onCheckedChanged = BrightnessSwitchTask(this, 0)
        // A screenBrightness of -1 lets the window use the system brightness instead of an
        // override.
        if (isFollowSystem) {
            val window = activity.getWindow()
            val layoutParams = window.getAttributes()
            layoutParams.screenBrightness = -1.0f
            window.setAttributes(layoutParams)
        } else {
            val brightnessLevel = brightnessLevel
            val window2 = activity.getWindow()
            val layoutParams2 = window2.getAttributes()
            if (brightnessLevel >= 0) {
                var screenBrightness = brightnessLevel.toFloat()
                val min = BrightnessConstants.MIN
                // Raises a saved level below BrightnessConstants.MIN to MIN before dividing by
                // MAX, so the window is never set darker than MIN/MAX; with no saved level it
                // falls back to the system value.
                if (screenBrightness < min) {
                    screenBrightness = min / BrightnessConstants.MAX
                } else {
                    screenBrightness /= BrightnessConstants.MAX
                }
                layoutParams2.screenBrightness = screenBrightness
            } else {
                layoutParams2.screenBrightness = -1.0f
            }
            window2.setAttributes(layoutParams2)
        }
        val max2 = BrightnessConstants.MAX
        binding.progressBar.maxProgress = max2.toFloat()
        // With no saved level the slider rests at half of MAX.
        binding.progressBar.progress = if (brightnessLevel < 0) (max2 / 2).toFloat() else brightnessLevel.toFloat()
        binding.progressBar.invalidate()
        binding.progressBar.onStop = BrightnessSwitchTask(this, 1)
        updateNightModeView()
        binding.nightModeSwitch.onCheckedChanged = BrightnessSwitchTask(this, 2)
    }
    fun hideProgressPanel() {
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            binding.ivProgress.setImageResource(R.mipmap.icon_read_view_progress)
            binding.progressPanel.animate()
                .translationY(binding.progressPanel.height.toFloat())
                .alpha(0f)
                .start()
        }
    }
    fun hideBrightnessPanel() {
        if (activity.isAutoBuyPending) {
            activity.isAutoBuyPending = false
            binding.ivBrightness.setImageResource(R.mipmap.icon_read_view_brightness)
            binding.brightnessPanel.animate()
                .translationY(binding.brightnessPanel.height.toFloat())
                .alpha(0f)
                .start()
        }
    }
    fun hideReadBars() {
        if (activity.isReadingEnabled) {
            activity.isReadingEnabled = false
            // Closing the bars also closes any open panel, so none is left floating over the page.
            hideProgressPanel()
            hideBrightnessPanel()
            ViewUtils.setFullscreen(this.activity, true)
            binding.topBar.animate()
                .translationY(-binding.topBar.height.toFloat())
                .alpha(0f)
                .start()
            binding.bottomBar.animate()
                .translationY(binding.bottomBar.height.toFloat())
                .alpha(0f)
                .start()
        }
    }
    /**
     * Reverses hideReadBars but leaves both panels closed; they open only from their own buttons.
     */
    fun showReadBars() {
        if (!activity.isReadingEnabled) {
            activity.isReadingEnabled = true
            ViewUtils.setFullscreen(this.activity, false)
            binding.topBar.animate().translationY(0f).alpha(1f).start()
            binding.bottomBar.animate().translationY(0f).alpha(1f).start()
        }
    }
    /**
     * Fades the overlay over 1000 ms to opaque in night mode or to transparent otherwise, and
     * keeps the switch in step.
     */
    fun updateNightModeView() {
        activity.binding.nightModeOverlay.animate()
            .alpha(if (isNightMode) 1f else 0f)
            .setDuration(1000)
            .setInterpolator(DecelerateInterpolator())
            .start()
        binding.nightModeSwitch.checked = isNightMode
    }
}
