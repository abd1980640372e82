/*
 * Types a keyword, fires the search action and compares the result list's texts with the stub
 * backend's single match. It then triggers load-more and expects only an end-of-list marker
 * appended.
 */
package com.dratedor.oversea.comic.ui.search

import android.view.inputmethod.EditorInfo
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Searching a keyword shows the matching comics from the backend, and the next page ends the list. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : BackendTest() {
    @Test
    fun searchShowsTheMatchingComicsAndPagesToTheEnd() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.etSearch.setText("moon")
        // Sends the IME search action directly, as the keyboard's search key would.
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = activity.binding.rvSearchResult
        waitFor { "Moonlit Blade" in texts(results) }
        assertEquals(listOf("Moonlit Blade", "A night guard finds a sword that only shines under the moon."), texts(results))

        // Starts the refresh layout's load-more; the next page adds no comics, so the list gains
        // only the end marker.
        activity.binding.refreshLayoutSearchResult.autoLoadMore()
        val end = activity.getString(com.dratedor.oversea.comic.R.string.app_comic_in_the_end)
        waitFor { end in texts(results) }
        assertEquals(listOf("Moonlit Blade", "A night guard finds a sword that only shines under the moon.", end), texts(results))
    }
}
