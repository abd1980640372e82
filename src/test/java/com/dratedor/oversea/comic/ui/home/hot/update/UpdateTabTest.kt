/*
 * Moves the main screen's pager to the Update tab and waits for its seven weekday tabs. It checks
 * that today's tab is selected and that its list shows every comic the backend returns for the
 * request made with argument 0. It then selects the Wednesday tab and clicks the row at adapter
 * position 2, expecting ChapterListActivity for comic 103.
 */
package com.dratedor.oversea.comic.ui.home.hot.update

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The Update tab: a page a weekday with today's selected and showing today's comics; a comic opens its chapter list. */
@RunWith(RobolectricTestRunner::class)
class UpdateTabTest : BackendTest() {
    @Test
    fun showsTodaysComicsAndOpensAComicsChapterList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pager is created along with the home content, so the test waits for it before
        // switching pages.
        waitFor { activity.findViewById<ViewPager2?>(R.id.view_pager) != null }
        // Page 1 of view_pager is the Update tab. false skips the scroll animation.
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        waitFor { activity.findViewById<TabLayout?>(R.id.update_tab_layout)?.tabCount == 7 }
        val tabs = activity.findViewById<TabLayout>(R.id.update_tab_layout)
        // dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the label
        // list; for example, a Wednesday gives 3, index 2, "Wed".
        val today = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")[LocalDate.now().dayOfWeek.value - 1]
        assertEquals(today, tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Fetching the list directly from the API gives the names the test expects to see on
        // today's page.
        val todays = runBlocking { RetrofitClient.apiService.getUpdateList(0).apiData()!! }.map { it.name }
        val pages = activity.findViewById<ViewPager2>(R.id.update_view_pager)
        waitFor { pages.findViewById<View?>(R.id.rv_update_comic)?.let { texts(it).containsAll(todays) } == true }
        assertTrue(texts(pages.findViewById(R.id.rv_update_comic)).containsAll(todays))

        tabs.getTabAt(2)!!.select() // Wednesday: Star Courier
        // The ViewPager2's first child is its inner RecyclerView, so adapter position 2 is
        // Wednesday's page. The row's root view is looked up inside it.
        val wednesday = { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View?>(R.id.item_hot_update_root) }
        waitFor { wednesday() != null }
        wednesday()!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChapterListActivity::class.java.name, next.component!!.className)
        // This screen reads the key comicId, unlike the reader's comic_id.
        assertEquals("103", next.getStringExtra("comicId"))
    }
}
