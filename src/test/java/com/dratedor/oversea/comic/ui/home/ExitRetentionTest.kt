/*
 * Both tests share retention(): it marks the next-day gold tip as already shown, signs in a
 * visitor, opens the main screen, presses back, and waits for the exit offer. The tests then click
 * either of the offer's two buttons. The after-hook resets the tip flag for later tests.
 */
package com.dratedor.oversea.comic.ui.home

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back on the home tab offers a comic from the backend: "Exit" leaves the app, "Go on reading" opens it. */
@RunWith(RobolectricTestRunner::class)
class ExitRetentionTest : BackendTest() {
    private fun retention(): MainActivity {
        // Without this flag, back would show the next-day gold tip (see NextDayGoldTest) instead
        // of the exit offer.
        AppConfigHolder.showNextDayGoldDialog = true // the new user's next-day gold tip was shown before
        signInVisitor("exit-test")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that is never true makes waitFor run for its full wait, giving the home
        // screen's startup calls time to finish before back is pressed.
        waitFor { false }
        activity.onBackPressedDispatcher.onBackPressed()
        // The offer is a popup, so its button is looked up from the decor view once it is shown.
        waitFor { activity.window.decorView.findViewById<View?>(R.id.tv_exit_cancel)?.isShown == true }
        return activity
    }

    @After
    fun tipNotShown() {
        AppConfigHolder.showNextDayGoldDialog = false
    }

    @Test
    fun exitLeavesTheApp() {
        val activity = retention()
        activity.window.decorView.findViewById<View>(R.id.tv_exit_cancel).performClick()
        // Finishing is checked right after the click, with no wait.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goOnReadingOpensTheOfferedComic() {
        val activity = retention()
        activity.window.decorView.findViewById<View>(R.id.ll_go_to_read).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        // Only a non-empty comic id is required, since the offered comic comes from the backend.
        assertTrue(next.getStringExtra("comic_id")!!.isNotEmpty())
    }
}
