/*
 * Opens the feedback screen for user 1, picks the first feedback type in its list, types a message
 * and taps apply, then waits for the next activity to be started. It then checks that the backend
 * holds exactly one feedback whose content joins that type's label and the typed text, and that
 * the started success screen shows the thank-you text.
 */
package com.dratedor.pay.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment feedback page sends the chosen type and text to the backend, then the success page shows. */
@RunWith(RobolectricTestRunner::class)
class PayFeedbackTest : BackendTest() {
    @Test
    fun submittedPaymentFeedbackReachesTheBackendAndTheSuccessPageShows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)
            .putExtra("userId", "1").putExtra("userName", "Guest1")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        // Measuring and laying out the list by hand makes it create its rows, so child 0, the
        // first feedback type, exists to be clicked.
        activity.findViewById<RecyclerView>(R.id.rv).run { measure(0, 0); layout(0, 0, 1000, 2000); getChildAt(0).performClick() }
        activity.findViewById<EditText>(R.id.et).setText("Card payment failed twice")
        activity.findViewById<View>(R.id.tv_apply).performClick()
        // Waits until an activity start has been recorded; peek leaves that intent in place for
        // nextStartedActivity below to take.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // single() also fails when the backend got no feedback or more than one; the stored
        // content is the chosen type's label, ": ", then the typed text.
        assertEquals("Problems with payment: Card payment failed twice", server.store().feedback.single()["content"])
        val next = shadowOf(activity).nextStartedActivity
        // The success screen is built from the very intent the feedback screen started, so
        // whatever extras it was given reach it.
        val success = Robolectric.buildActivity(FeedbackSuccessActivity::class.java, next).setup().get()
        // The message lists the texts found, so a failure shows what the success screen did
        // display.
        assertTrue(texts(success.window.decorView).toString(), "Thank you for your feedback" in texts(success.window.decorView))
    }
}
