/*
 * Reports a page-show event when the pager selects a page. Position 0 sends the history key,
 * position 1 sends the collect key, and other positions send nothing; requireContext throws if the
 * fragment is detached.
 */
package app.shelf

import androidx.viewpager2.widget.ViewPager2
import analytics.EventTracker

internal class PageTrackerCallback(
    private val owner: ShelfFragment,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> EventTracker.trackPageShow(
                owner.requireContext(),
                mapOf("historyPageShow" to "showSuccess")
            )
            1 -> EventTracker.trackPageShow(
                owner.requireContext(),
                mapOf("collectPageShow" to "showSuccess")
            )
        }
    }
}
