package util

import android.app.Activity
import android.view.View

/** Status-bar helpers of the feedback page. */
object AwaitAll {
    fun fitTopBar(topBar: View) = topBar.applyTopBarInset()

    fun applyStatusBarStyle(activity: Activity, darkIcons: Boolean) = activity.setStatusBarMode(darkIcons)
}
