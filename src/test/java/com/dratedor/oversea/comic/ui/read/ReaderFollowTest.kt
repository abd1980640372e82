/*
 * Checks the reader's follow actions by their effect on the stub backend's user record. Both tests
 * sign in through signIn, which returns the server-side user found by the new token, and open the
 * reader through reader, which waits for the comic to load. The first test leaves the reader and
 * confirms the offer. The second starts from a followed comic and taps the collect icon.
 */
package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Following from the reader: leaving a comic not followed offers to follow it; the collect button toggles the follow. */
@RunWith(RobolectricTestRunner::class)
class ReaderFollowTest : BackendTest() {
    /**
     * Looks the user up on the stub server by access token, so tests can read and seed its follows
     * directly.
     */
    private fun signIn() = server.store().userByToken(signInVisitor("follow-test").accessToken)!!

    private fun reader(comicId: String): ReadActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", comicId)
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitFor { activity.comic != null }
        return activity
    }

    @Test
    fun followOfferedOnLeavingTheReaderLandsOnTheBackend() {
        val user = signIn()
        val activity = reader("102")
        // Going back on a comic that is not followed raises the confirm dialog instead of closing
        // at once.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.window.decorView.findViewById<View?>(R.id.tv_confirm)?.isShown == true }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { "102" in user.follows }
        assertTrue(user.follows.toString(), "102" in user.follows)
    }

    @Test
    fun collectButtonUnfollowsAFollowedComicOnTheBackend() {
        val user = signIn()
        // Seeded on the server before the reader opens, so the loaded comic starts out followed.
        user.follows["104"] = System.currentTimeMillis()
        val activity = reader("104")
        activity.findViewById<View>(R.id.iv_collect).performClick()
        // Waits for both sides: the server dropping the follow and the loaded comic's flag turning
        // 0.
        waitFor { "104" !in user.follows && activity.comic!!.isFollow == 0 }
        assertFalse(user.follows.toString(), "104" in user.follows)
        assertEquals(0, activity.comic!!.isFollow)
    }
}
