/*
 * Checks the ranking screen two ways. Opened directly, it lists every comic of the first ranking
 * in heat order, headed by a "Top 3" label and rank 1. Opened from the home page's "Completed"
 * section, it lists only that ranking's comics.
 */
package com.dratedor.oversea.comic.ui.rank

import android.view.View
import android.widget.TextView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ranking screen shows the first ranking of the backend, hottest comics first; a home ranking section's shows its own. */
@RunWith(RobolectricTestRunner::class)
class RankingTest : BackendTest() {
    /**
     * Titles of the first ranking, hottest first; filtering the visible texts by this list keeps
     * only comic titles, in the order they are shown.
     */
    private val byHeat = listOf("Moonlit Blade", "Star Courier", "Tide Runner", "Cafe on Maple Street", "The Quiet House", "Pocket Dragon Academy")

    @Test
    fun rankingShowsTheFirstRankingFromTheBackend() {
        val activity = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val list = activity.binding.rvRankList
        waitFor { "Pocket Dragon Academy" in texts(list) }
        val texts = texts(list)
        assertEquals(byHeat, texts.filter { it in byHeat })
        // The first three texts on screen are the header label, the rank number and the top comic.
        assertEquals(listOf("Top 3", "1", "Moonlit Blade"), texts.take(3))
    }

    /** The "more" of the home page's "Completed" ranking opens the ranking screen on that type: the ended comics only. */
    @Test @Config(qualifiers = "w360dp-h6000dp")
    fun aHomeRankingSectionsMoreShowsItsType() {
        // The 6000dp-tall screen from @Config lets the home page lay out far enough down for the
        // Completed section's views to exist.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Staff picks" in texts(main.window.decorView) }
        // More than one view may show "Completed", so the match is narrowed to the section title,
        // and its parent gives that section's more button.
        val found = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Completed", View.FIND_VIEWS_WITH_TEXT) }
        (found.single { it.id == R.id.title_text && (it as TextView).text == "Completed" }.parent as View)
            .findViewById<View>(R.id.more_text).performClick()
        // The intent the more button started is fed to a new RankingActivity, so the screen opens
        // with the section's extras.
        val list = Robolectric.buildActivity(RankingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().binding.rvRankList
        waitFor { "The Quiet House" in texts(list) }
        assertEquals(listOf("Cafe on Maple Street", "The Quiet House"), texts(list).filter { it in byHeat })
    }
}
