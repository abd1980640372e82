/*
 * Runnable that applies an integer argument to a target chosen by kind. Kind 0 hands it to a
 * ProgressHandler, and kind 1 has a VideoFragment play at it. Any other kind collapses the detail
 * activity's app bar and smooth-scrolls its list to that position. The target must match its kind
 * or the cast throws.
 */
package app.task2

import app.core.ProgressHandler
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import video.VideoFragment

internal class ViewTask(
    private val arg: Int,
    private val kind: Int,
    private val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as ProgressHandler).handle(arg)
            1 -> (target as VideoFragment).playAt(arg)
            else -> {
                val activity = target as WaitFreeComicDetailActivity
                activity.binding.appBarLayout.setExpanded(false)
                activity.binding.recyclerView.smoothScrollToPosition(arg)
            }
        }
    }
}
