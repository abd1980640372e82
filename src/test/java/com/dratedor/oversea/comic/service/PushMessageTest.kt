/*
 * Drives ComicFirebaseMessageService with hand-built RemoteMessages. deliver starts MainActivity,
 * passes a bundle using the gcm.n notification keys, and returns the single notification the
 * shadow NotificationManager holds. The tests then read its title, text and content intent, and
 * replay that intent into a new MainActivity.
 */
package com.dratedor.oversea.comic.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message with a notification part is shown as a notification that opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : BackendTest() {
    /** With the main screen up, the push service receives a message with [fields]; returns the notification shown. */
    private fun deliver(vararg fields: Pair<String, String>): Notification {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val message = RemoteMessage(Bundle().apply {
            // gcm.n.e set to 1 marks the bundle as having a notification part, so the gcm.n title,
            // body and tag are read as notification fields.
            putString("gcm.n.e", "1")
            fields.forEach { (key, value) -> putString(key, value) }
        })
        Robolectric.setupService(ComicFirebaseMessageService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails the test if the message produced no notification or more than one.
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun deliveredMessageShowsANotificationThatOpensTheMainScreen() {
        val shown = deliver("gcm.n.title" to "New chapter", "gcm.n.body" to "Moonlit Blade has a new chapter",
            "gcm.n.tag" to "update-101", "action" to "comic_read")
        assertEquals("New chapter", shadowOf(shown).contentTitle)
        assertEquals("Moonlit Blade has a new chapter", shadowOf(shown).contentText)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The message's notification tag reaches the opened intent as the messageTag extra.
        assertEquals("update-101", opens.getStringExtra("messageTag"))
    }

    @Test
    fun messageTappedWhileTheAppRunsIsRouted() {
        val shown = deliver("gcm.n.title" to "Daily tasks", "gcm.n.tag" to "tasks-1", "action" to "task_center")
        val opens = shadowOf(shown.contentIntent).savedIntent
        // The notification's saved intent becomes the launch intent of a fresh MainActivity, which
        // must then route the task_center action.
        val main = Robolectric.buildActivity(MainActivity::class.java, opens).setup().get()
        // peek leaves the started intent queued, so nextStartedActivity below can still take it
        // for the assert.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(TaskCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
