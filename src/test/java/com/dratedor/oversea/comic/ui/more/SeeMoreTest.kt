/*
 * Opens the see-more list for section id 1. It checks that the first page lists the section's four
 * comics in order, and that loading more ends the list with the end-of-list text. After that the
 * list holds five items: the four comics and the end row.
 */
package com.dratedor.oversea.comic.ui.more

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "More" of a home section lists that section's comics from the backend, and the next page ends the list. */
@RunWith(RobolectricTestRunner::class)
class SeeMoreTest : BackendTest() {
    @Test
    fun seeMoreShowsTheSectionsComicsAndPagesToTheEnd() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SeeMoreActivity::class.java)
            .putExtra("title", "Hot this week").putExtra("id", "1")
        val activity = Robolectric.buildActivity(SeeMoreActivity::class.java, intent).setup().get()
        val list = activity.binding.rvSeeMore
        val section = listOf("Moonlit Blade", "Star Courier", "Tide Runner", "The Quiet House")
        waitFor { "The Quiet House" in texts(list) }
        assertEquals(section, texts(list).filter { it in section })

        activity.binding.refreshLayout.autoLoadMore()
        val end = activity.getString(com.dratedor.oversea.comic.R.string.app_comic_in_the_end)
        // Each poll scrolls to the last item so the end row is laid out and its text is among the
        // views searched.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); end in texts(list) }
        assertEquals(listOf("The Quiet House", end), texts(list).filter { it in section || it == end }.takeLast(2))
        assertEquals(5, list.adapter!!.itemCount)
    }
}
