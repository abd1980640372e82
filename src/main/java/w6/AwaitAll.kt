package w6

import android.view.View
import util.applyTopBarInset

/** Top-bar helpers of the tab fragments. */
object AwaitAll {
    /** Pads [topBar] by the status bar's height (the page draws under it). */
    fun applyStatusBarPadding(topBar: View) = topBar.applyTopBarInset()
}
