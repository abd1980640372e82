package com.dratedor.oversea.comic.ui.home.waitfree.detail

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wait-free detail shows the comic and its chapters from the backend. */
@RunWith(RobolectricTestRunner::class)
class WaitFreeDetailTest : BackendTest() {
    @Test
    fun showsTheComicAndItsChapters() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WaitFreeComicDetailActivity::class.java).putExtra("comicId", "101")
        val activity = Robolectric.buildActivity(WaitFreeComicDetailActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        waitFor { texts(screen).containsAll(listOf("Moonlit Blade", "Eclipse")) }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Moonlit Blade", "Eclipse")))
    }
}
