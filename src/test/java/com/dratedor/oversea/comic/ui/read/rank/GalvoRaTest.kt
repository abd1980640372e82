/*
 * Exercises the ranking screen's list against the stub backend's leaderboard. The first test waits
 * for a known title, taps the top row and reads the intent Robolectric recorded for the next
 * activity. The second turns view caching off and scrolls the whole list, so rows are rebound onto
 * reused views, and checks every bound row after the first.
 */
package com.dratedor.oversea.comic.ui.read.rank

import android.os.Looper
import android.widget.TextView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        // Robolectric records the started intent instead of launching it; the top row must carry
        // comic 101's id to the reader.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        assertEquals("101", next.getStringExtra("comic_id"))
    }

    /** Only the first row's rank wears the star: a row scrolled in on a recycled first row has the plain rank. */
    @Test
    fun rowsAfterTheFirstHaveThePlainRank() {
        val activity = Robolectric.buildActivity(GalvoRaActivity::class.java).setup().get()
        val list = activity.binding.rvComicList
        // With no view cache, rows scrolled off go straight to the recycled pool, so the first
        // row's view is reused for later positions.
        list.setItemViewCacheSize(0)
        waitFor { "Moonlit Blade" in texts(activity.window.decorView) }
        // One half-screen scroll per item is more than enough to pass every row.
        repeat(list.adapter!!.itemCount) {
            list.scrollBy(0, list.height / 2)
            // Runs the main looper's queued work so layout and binding finish before the rows are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            for (i in 0 until list.childCount) {
                val holder = list.getChildViewHolder(list.getChildAt(i))
                val rank = holder.itemView.findViewById<TextView>(R.id.rank)
                // Position 0 is skipped: it is the one row allowed the star.
                if (holder.absoluteAdapterPosition == 0) continue
                assertNull("row ${holder.absoluteAdapterPosition}", rank.background)
                // A plain rank has the title's text size, so a size left over from the starred
                // style would fail here.
                assertEquals(holder.itemView.findViewById<TextView>(R.id.title).textSize, rank.textSize)
            }
        }
    }
}
