package util

import android.annotation.SuppressLint
import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Height of the system status bar in pixels (0 when the system has none). */
@SuppressLint("DiscouragedApi")
fun View.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Pushes this top bar's content below the status bar: adds its height to the top padding (and to a fixed height). */
fun View.applyTopBarInset() {
    val inset = statusBarHeight()
    layoutParams?.let { if (it.height > 0) { it.height += inset; layoutParams = it } }
    setPadding(paddingLeft, paddingTop + inset, paddingRight, paddingBottom)
}

/** Dark status-bar icons (for light pages) when [useDarkIcons], light icons otherwise. */
fun Activity.setStatusBarMode(useDarkIcons: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = useDarkIcons
}

/** Hides the status and navigation bars when [fullscreen], shows them again otherwise. */
fun Activity.setFullscreen(fullscreen: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (fullscreen) controller.hide(WindowInsetsCompat.Type.systemBars()) else controller.show(WindowInsetsCompat.Type.systemBars())
}

/** A click listener that ignores clicks coming less than [interval] ms after the last accepted one. */
fun View.safeClick(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}
