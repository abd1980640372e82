package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.home.MainActivity
import app.prefs.TaskIntervalHandler
import app.prefs.TimeTaskUtil
import app.timer.CouponCountDownTimer
import com.dratedor.oversea.comic.api.RetrofitClient
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The newbie task "Read your first comic", loaded by the main screen, completes when the reader opens and shows its notice. */
@RunWith(RobolectricTestRunner::class)
class ReadTaskTest : BackendTest() {
    @Test
    fun readingTheFirstComicCompletesItsTask() {
        val user = signInVisitor("newbie")
        AppConfigHolder.currentTask = null // not an earlier test's list
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue("the main screen stored no tasks", waitFor { AppConfigHolder.currentTask != null })
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "102")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        assertTrue(waitFor { "Read your first comic" in texts(activity.window.decorView) })
        assertTrue(waitFor { server.store().users[user.id]!!.tasks[12]?.count == 1 })
    }

    /** A minute's tick that brings today's online minutes (some saved earlier) to a task's required time reports it. */
    @Test
    fun onlineMinutesReachingATaskReportIt() {
        val user = signInVisitor("online")
        AppConfigHolder.currentTask = runBlocking { RetrofitClient.apiService.getTaskList().apiData() }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "102")
        Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        TimeTaskUtil.updateMinuteNodes(listOf(5L))
        TimeTaskUtil.todayOnlineMinutes = 4
        TaskIntervalHandler("todayOnlineMinutes_${user.id}")(CouponCountDownTimer(5, TimeUnit.MINUTES, 1, 1), 0)
        assertTrue(waitFor { server.store().users[user.id]!!.tasks[2]?.count == 1 })
    }
}
