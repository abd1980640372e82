package com.dratedor.oversea.comic.ui.rank

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ranking screen shows the first ranking of the backend, hottest comics first. */
@RunWith(RobolectricTestRunner::class)
class RankingTest : BackendTest() {
    @Test
    fun rankingShowsTheFirstRankingFromTheBackend() {
        val activity = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val list = activity.binding.rvRankList
        waitFor { "Pocket Dragon Academy" in texts(list) }
        val texts = texts(list)
        val byHeat = listOf("Moonlit Blade", "Star Courier", "Tide Runner", "Cafe on Maple Street", "The Quiet House", "Pocket Dragon Academy")
        assertEquals(byHeat, texts.filter { it in byHeat })
        assertEquals(listOf("Top 3", "1", "Moonlit Blade"), texts.take(3))
    }
}
