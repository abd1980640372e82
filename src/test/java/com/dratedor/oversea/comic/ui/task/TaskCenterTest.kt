/*
 * Tests the task centre with a fresh stub-server visitor each time, so a check-in from one test
 * never carries over. Opening the screen checks the user in and pays 5 gold. The tests read the
 * screen's texts, the server user's gold and email, and the latest toast. The button helper
 * searches the view tree for a row's status button, which the email test follows through Go, Claim
 * and Done.
 */
package com.dratedor.oversea.comic.ui.task

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The task centre shows the backend's tasks and checks the user in for the day, once. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTest : BackendTest() {
    /**
     * The check-in popup's text for the first day in a row.
     */
    private val checkedIn = "You have checked in for 1 days in a row"

    /**
     * A device id made unique with nanoTime gives each test a user with no check-in yet.
     */
    private fun visitor(): String = signInVisitor("device-" + System.nanoTime()).id

    @Test
    fun taskCentreShowsTasksAndChecksInForTheDay() {
        val user = server.store().users[visitor()]!!
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        waitFor { checkedIn in texts(activity.window.decorView) && "Checked in for 1 days in a row" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Daily tasks" in texts && "Read a chapter" in texts)
        assertTrue(texts.toString(), checkedIn in texts)
        // The first check-in leaves the user at 5 gold.
        assertEquals(5, user.gold)
        // The popup's OK signs the reader out (TaskRefreshAction, as first written): the next visit's list is refused in the backend's words
        activity.window.decorView.findViewById<View>(R.id.tv_check_in_confirm).performClick()
        // A second visit after the OK; its task list request is the one refused.
        Robolectric.buildActivity(TaskCenterActivity::class.java).setup()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("please sign in", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun secondCheckInTheSameDayIsRefused() {
        val user = server.store().users[visitor()]!!
        Robolectric.buildActivity(TaskCenterActivity::class.java).setup()
        // Waits until the first visit's check-in has paid out.
        waitFor { user.gold == 5 }
        val again = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        waitFor { "Read a chapter" in texts(again.window.decorView) }
        // Expected to time out, because the popup text must not appear on a second visit the same
        // day.
        waitFor { checkedIn in texts(again.window.decorView) }
        assertFalse(checkedIn in texts(again.window.decorView))
        // Still 5: a second check-in the same day adds nothing.
        assertEquals(5, user.gold)
    }

    /** The status button of the task row titled [title], wherever it lies under [view]. */
    private fun button(view: View, title: String): TextView? = when {
        // Matches a status button whose parent row contains the title; this is checked before
        // descending, so the first match in depth-first order wins.
        view.id == R.id.tv_task_item_status && title in texts(view.parent as View) -> view as TextView
        // Searches the children in order and returns the first button found under any of them.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), title) }
        else -> null
    }

    /**
     * A very tall screen lets the list lay out every row at once, so button finds rows without
     * scrolling.
     */
    @Test @Config(qualifiers = "w360dp-h4000dp") // every row laid out, the "guess you like" grid too
    fun bindingAnEmailThenClaimingItsReward() {
        val user = server.store().users[visitor()]!!
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Starts only once the row offers Go, the recommendations have loaded and the check-in's 5
        // gold is in, so the later gold count starts from 5.
        waitFor { button(root, "Bind your e-mail")?.text == "Go" && "Guess you like" in texts(root) && user.gold == 5 }
        button(root, "Bind your e-mail")!!.performClick()
        val address = root.findViewById<EditText>(R.id.et_bind_email)
        // An invalid address first: the dialog must refuse it with a toast before the valid one is
        // tried.
        address.setText("not-an-address")
        root.findViewById<View>(R.id.tv_bind_email_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter a valid e-mail address", ShadowToast.getTextOfLatestToast())
        address.setText("reader@example.com")
        root.findViewById<View>(R.id.tv_bind_email_confirm).performClick()
        // A bound address turns the row's button to Claim, and the server now holds it.
        waitFor { button(root, "Bind your e-mail")?.text == "Claim" }
        assertEquals("reader@example.com", user.email)
        button(root, "Bind your e-mail")!!.performClick()
        waitFor { button(root, "Bind your e-mail")?.text == "Done" && "Got it" in texts(root) }
        // 5 from the check-in plus 50 from the email task's reward.
        assertEquals(55, user.gold)
        assertTrue("Got it" in texts(root))
    }
}
