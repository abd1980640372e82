/*
 * Handles debounced clicks on the reader's control buttons. Each listener is built with an action
 * code and a minimum gap between clicks. A click that passes the gap either calls a callback set
 * on ReadControlsPanel, finishes the activity, or toggles the brightness or progress panel. Those
 * two panels are opened here and closed through the panel's hide methods, and two activity flags
 * record which one is open so that opening one closes the other.
 */
package app.comic.read

import analytics.EventTracker
import android.view.View
import com.dratedor.oversea.comic.R

/** 点击动作类型 */
const val ACTION_COLLECT = 0
const val ACTION_PREVIOUS = 1
const val ACTION_NEXT = 2
const val ACTION_BACK = 3
const val ACTION_CATALOG = 4
const val ACTION_BRIGHTNESS = 5
/**
 * This code, and any code outside 0..5, falls into the else branch of onClick.
 */
const val ACTION_PROGRESS = 6

/**
 * 防抖点击监听器，间隔时间可配置
 */
class ReadControlClickListener(
    val interval: Long,
    val panel: ReadControlsPanel,
    val action: Int
) : View.OnClickListener {
    /**
     * Holds the time of the last accepted click for this listener only; because it starts at zero,
     * the first click always passes. With interval 500, clicks at 1000 and 1300 ms accept only the
     * first, since 300 is not greater than 500; a later click at 1600 is accepted.
     */
    var lastClickTime = 0L
    override fun onClick(v: View) {
        when (this.action) {
            ACTION_BACK -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    panel.activity.finish()
                }
            }
            ACTION_COLLECT -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    panel.onCollectClick?.invoke()
                }
            }
            // Closes both sliding panels and the bars before calling back, so the catalog opens
            // over a clear page.
            ACTION_CATALOG -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    panel.hideProgressPanel()
                    panel.hideBrightnessPanel()
                    panel.hideReadBars()
                    panel.onCatalogClick?.invoke()
                }
            }
            ACTION_BRIGHTNESS -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    // isAutoBuyPending is true while the brightness panel is shown, so a second
                    // click closes the panel instead of reopening it.
                    if (panel.activity.isAutoBuyPending) {
                        panel.hideBrightnessPanel()
                    } else {
                        EventTracker.trackReadPageClick(
                            panel.activity, mapOf(
                                "Bright" to "clickBrightness",
                            )
                        )
                        if (!panel.activity.isAutoBuyPending) {
                            panel.activity.isAutoBuyPending = true
                            panel.binding.ivBrightness.setImageResource(R.mipmap.icon_read_view_brightness_open)
                            // Slides the panel back to its resting place and fades it in, which
                            // reverses hideBrightnessPanel.
                            panel.binding.brightnessPanel.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .start()
                        }
                        // Only one panel stays open, so showing brightness closes progress.
                        panel.hideProgressPanel()
                    }
                }
            }
            ACTION_PREVIOUS -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    panel.onPreviousClick?.invoke()
                }
            }
            ACTION_NEXT -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    panel.onNextClick?.invoke()
                }
            }
            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > interval) {
                    lastClickTime = now
                    // isFirstLoad plays the same open-panel role for the progress panel that
                    // isAutoBuyPending plays for brightness.
                    if (panel.activity.isFirstLoad) {
                        panel.hideProgressPanel()
                    } else {
                        EventTracker.trackReadPageClick(
                            panel.activity, mapOf(
                                "speedOfProgress" to "clickProgress",
                            )
                        )
                        if (!panel.activity.isFirstLoad) {
                            panel.activity.isFirstLoad = true
                            panel.binding.ivProgress.setImageResource(R.mipmap.icon_read_view_progress_open)
                            panel.binding.progressPanel.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .start()
                        }
                        panel.hideBrightnessPanel()
                    }
                }
            }
        }
    }
}
