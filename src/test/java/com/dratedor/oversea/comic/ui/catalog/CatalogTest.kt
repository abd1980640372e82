/*
 * Opens CatalogActivity from the home page with a genre preselected through
 * AppConfigHolder.selectedCatalogId, and waits for its content list to load. It then taps another
 * genre in the tag list and checks the content list again.
 */
package com.dratedor.oversea.comic.ui.catalog

import android.content.Intent
import android.widget.TextView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The catalog opens on the genre chosen on the home page and shows its comics; choosing another genre shows that one's. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest : BackendTest() {
    @Test
    fun catalogShowsTheComicsOfTheChosenGenre() {
        AppConfigHolder.selectedCatalogId.value = 3 // Fantasy, as the home page's genre entry sets it
        val intent = Intent(RuntimeEnvironment.getApplication(), CatalogActivity::class.java).putExtra("from", "homePage")
        val activity = Robolectric.buildActivity(CatalogActivity::class.java, intent).setup().get()
        val genres = activity.binding.rvCatalogTagList
        val content = activity.binding.rvCatalogContent
        val titles = listOf("Moonlit Blade", "Cafe on Maple Street", "Pocket Dragon Academy", "Star Courier", "Tide Runner")
        // Waiting for the refresh layout to return to None as well as for a title means the list
        // is checked once loading has ended.
        waitFor { "Pocket Dragon Academy" in texts(content) && activity.binding.refreshLayout.state == RefreshState.None }
        // Filtering by the known titles drops the rows' other texts, so the assert compares only
        // the comics shown and their order.
        assertEquals(listOf("Moonlit Blade", "Pocket Dragon Academy"), texts(content).filter { it in titles })

        (0 until genres.childCount).map { genres.getChildAt(it).findViewById<TextView>(R.id.text_tag) }
            .first { it.text == "Comedy" }.performClick()
        // After the Comedy tap, waits until a title of that genre appears in the content list.
        waitFor { "Cafe on Maple Street" in texts(content) }
        assertEquals(listOf("Pocket Dragon Academy", "Cafe on Maple Street"), texts(content).filter { it in titles })
        // selectedCatalogId is shared app state, so it is cleared to keep later tests from opening
        // on this genre.
        AppConfigHolder.selectedCatalogId.value = null
    }
}
