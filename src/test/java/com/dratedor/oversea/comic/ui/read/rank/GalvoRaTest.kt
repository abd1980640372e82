package com.dratedor.oversea.comic.ui.read.rank

import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's ranking shows the backend's hot leaderboard; a tap opens the comic in the reader. */
@RunWith(RobolectricTestRunner::class)
class GalvoRaTest : BackendTest() {
    @Test
    fun rankingShowsTheLeaderboardAndOpensAComic() {
        val activity = Robolectric.buildActivity(GalvoRaActivity::class.java).setup().get()
        waitFor { "Moonlit Blade" in texts(activity.window.decorView) }
        val row = activity.binding.rvComicList.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(com.dratedor.oversea.comic.R.id.item_read_rank_root).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        assertEquals("101", next.getStringExtra("comic_id"))
    }
}
