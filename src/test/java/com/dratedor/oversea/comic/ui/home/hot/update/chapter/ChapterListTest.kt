/*
 * Opens the chapter list for comic 103, waits for its chapters to load, checks the first two
 * titles, then clicks the first row and expects the reader to start at chapter 10304.
 */
package com.dratedor.oversea.comic.ui.home.hot.update.chapter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chapter list shows a comic's chapters from the backend, newest first; tapping one opens it in the reader. */
@RunWith(RobolectricTestRunner::class)
class ChapterListTest : BackendTest() {
    @Test
    fun showsTheChaptersAndOpensTheTappedOneInTheReader() {
        // The comic id is passed under the key comicId, which this screen reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterListActivity::class.java).putExtra("comicId", "103")
        val activity = Robolectric.buildActivity(ChapterListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_chapter_list)
        waitFor { "Return Address" in texts(list) }
        // The "NEW" badge text is dropped, so only chapter titles are compared. "Return Address"
        // must come before "Customs", which is what newest-first means here.
        assertEquals(listOf("Return Address", "Customs"), texts(list).filter { it != "NEW" }.take(2))
        // The first child row is the newest chapter, which the next lines expect to be 10304.
        list.getChildAt(0).findViewById<android.view.View>(R.id.item_chapter_list_root).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        assertEquals("10304", next.getStringExtra("chapter_id"))
    }
}
