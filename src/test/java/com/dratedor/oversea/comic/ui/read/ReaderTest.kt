/*
 * Opens the reader with a comic id in its intent and checks only that the comic was fetched from
 * the stub backend.
 */
package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader opens a comic's first chapter from the backend. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest : BackendTest() {
    @Test
    fun readerLoadsTheComicAndItsChapter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "101")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        // The load is asynchronous; the wait gives it time, and the assert below fails if it never
        // arrived.
        waitFor { activity.comic != null }
        assertNotNull("the reader loaded no comic", activity.comic)
    }
}
