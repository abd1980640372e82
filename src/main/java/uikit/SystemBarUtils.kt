package uikit

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import util.applyTopBarInset
import util.setStatusBarMode

/** Status-bar helpers of full-screen pages. */
object SystemBarUtils {
    /** Lets the page draw under a transparent status bar when [immersive]. */
    @JvmStatic
    fun applyImmersive(activity: Activity, immersive: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !immersive)
        if (immersive) activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status-bar icons when [darkIcons]. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, darkIcons: Boolean) = activity.setStatusBarMode(darkIcons)

    /** Moves [topBar]'s content below the status bar. */
    @JvmStatic
    fun fitStatusBar(topBar: View) = topBar.applyTopBarInset()
}
