package com.dratedor.oversea.comic.service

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
    @Test
    fun deliveredMessageShowsANotificationThatOpensTheMainScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New chapter")
            putString("gcm.n.body", "Moonlit Blade has a new chapter")
            putString("gcm.n.tag", "update-101")
            putString("action", "comic_read")
        })
        Robolectric.setupService(ComicFirebaseMessageService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New chapter", shadowOf(shown).contentTitle)
        assertEquals("Moonlit Blade has a new chapter", shadowOf(shown).contentText)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("update-101", opens.getStringExtra("messageTag"))
    }

    @Test
    fun messageTappedWhileTheAppRunsIsRouted() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Daily tasks")
            putString("gcm.n.tag", "tasks-1")
            putString("action", "task_center")
        })
        Robolectric.setupService(ComicFirebaseMessageService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val opens = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, opens).setup().get()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(TaskCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
