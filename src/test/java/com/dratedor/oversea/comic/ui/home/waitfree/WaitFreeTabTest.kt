/*
 * Opens the main screen, switches the bottom navigation to the wait-free tab and waits until some
 * view shows the text "Wait for free".
 */
package com.dratedor.oversea.comic.ui.home.waitfree

import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's wait-free tab shows the wait-free page from the backend. */
@RunWith(RobolectricTestRunner::class)
class WaitFreeTabTest : BackendTest() {
    @Test
    fun waitFreeTabShowsTheWaitFreePageFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_wait_free_ic
        waitFor { "Wait for free" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        // The assertion repeats the wait's condition and puts every collected text in its message,
        // so a timeout shows what the screen held instead.
        assertTrue(texts.toString(), "Wait for free" in texts)
    }
}
