package com.dratedor.oversea.comic.ui.task

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The task centre shows the backend's tasks and checks the user in for the day, once. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterTest : BackendTest() {
    private val checkedIn = "You have checked in for 1 days in a row"

    private fun visitor(): String = signInVisitor("device-" + System.nanoTime()).id

    @Test
    fun taskCentreShowsTasksAndChecksInForTheDay() {
        val user = server.store().users[visitor()]!!
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        waitFor { checkedIn in texts(activity.window.decorView) && "Checked in for 1 days in a row" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Daily tasks" in texts && "Read a chapter" in texts)
        assertTrue(texts.toString(), checkedIn in texts)
        assertEquals(5, user.gold)
    }

    @Test
    fun secondCheckInTheSameDayIsRefused() {
        val user = server.store().users[visitor()]!!
        Robolectric.buildActivity(TaskCenterActivity::class.java).setup()
        waitFor { user.gold == 5 }
        val again = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        waitFor { "Read a chapter" in texts(again.window.decorView) }
        waitFor { checkedIn in texts(again.window.decorView) }
        assertFalse(checkedIn in texts(again.window.decorView))
        assertEquals(5, user.gold)
    }
}
