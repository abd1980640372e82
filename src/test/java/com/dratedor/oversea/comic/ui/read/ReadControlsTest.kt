/*
 * Opens the reader on chapter 10201 of comic 102 and drives its controls. A tap on the page view
 * shows the bars, the catalogue lists four chapters with page counts, its third row opens 10203,
 * and next opens 10204. The test also checks that the chapter after the one opened is fetched into
 * the app's cache ahead of time.
 */
package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.view.MotionEvent
import com.dratedor.oversea.comic.BackendTest
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's controls: a tap on a page shows the bars, the catalogue rows (with their page counts) and "next" open their chapters. */
@RunWith(RobolectricTestRunner::class)
class ReadControlsTest : BackendTest() {
    @Test
    fun catalogueRowAndNextOpenTheirChapters() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "102").putExtra("chapter_id", "10201")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitFor { activity.currentContent?.id == "10201" && activity.chapterList != null }
        // A down and an up at the same point form one tap; the assertion then takes
        // isReadingEnabled as true once the tap has shown the bars.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.binding.readView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, 100f, 0))
        assertTrue("a tap left the bars hidden", activity.isReadingEnabled)
        activity.binding.includeReadController.ivCatalog.performClick()
        val rows = activity.catalogDialog!!.binding!!.rvComicCatalog
        waitFor { rows.childCount == 4 }
        assertTrue(texts(rows.getChildAt(0)).toString(), "3 pages" in texts(rows.getChildAt(0)).map { it.trim() })
        // Rows follow chapter order, so index 2 is the third chapter, 10203.
        rows.getChildAt(2).performClick()
        waitFor { activity.currentContent?.id == "10203" }
        // Cache keys join the comic id and the chapter id with a bar, so 102|10204 is chapter
        // 10204 of comic 102, loaded while 10203 is open.
        assertTrue("the next chapter was not fetched ahead", waitFor { "102|10204" in AppConfigHolder.chapterDetailCache })
        activity.binding.includeReadController.ivNext.performClick()
        waitFor { activity.currentContent?.id == "10204" }
        assertEquals("10204", activity.currentContent?.id)
    }
}
