/*
 * Reports page-show analytics each time the HotFragment pager selects a page, using the fragment's
 * context.
 */
package app.home3

import androidx.viewpager2.widget.ViewPager2
import tracking.PageEventLogger
import analytics.EventTracker

class PageChangeListener(val fragment: HotFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            // Position 0 is logged to both EventTracker and PageEventLogger, position 1 only to
            // EventTracker, and other positions not at all.
            HotFragment.PAGE_INDEX_HOME -> {
                EventTracker.trackPageShow(
                    fragment.requireContext(),
                    mapOf("homePageShow" to  "showSuccess")
                )
                PageEventLogger.log(mapOf("homePageShow" to  "showSuccess"))
            }
            1 ->  EventTracker.trackPageShow(fragment.requireContext(), mapOf("updatePageShow" to   "showSuccess"))
        }
    }
}
