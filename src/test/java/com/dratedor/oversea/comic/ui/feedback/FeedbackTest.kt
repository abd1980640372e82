/*
 * Fills both fields of FeedbackActivity, clicks submit, and then checks the server store for the
 * single entry it received and that the page is finishing.
 */
package com.dratedor.oversea.comic.ui.feedback

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feedback page sends the text and contact e-mail to the backend and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : BackendTest() {
    @Test
    fun submittedFeedbackReachesTheBackend() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.etSuggestion.setText("The reader skips page three.")
        activity.binding.etEmail.setText("reader@example.com")
        activity.binding.tvSubmit.performClick()
        // The waitFor result is not asserted here; the checks below fail on their own if the post
        // or the finish never happened.
        waitFor { server.store().feedback.isNotEmpty() && activity.isFinishing }
        // single() also fails if the backend received more than one entry.
        val sent = server.store().feedback.single()
        assertEquals("The reader skips page three.", sent["content"])
        assertEquals("reader@example.com", sent["email"])
        assertTrue(activity.isFinishing)
    }
}
