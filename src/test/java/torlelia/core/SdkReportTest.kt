package torlelia.core

import android.content.Intent
import android.os.Looper
import app.webview.ChannelFactory
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.about.AboutActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.ServiceHolder
import java.time.Duration

/** The tracking SDK as the app starts it: page views reported on its own schedule, and sessions. */
@RunWith(RobolectricTestRunner::class)
class SdkReportTest : BackendTest() {

    /** Runs the main looper until the stand-in has received an SDK report holding all of [parts] (the heartbeat reports every 10 s). */
    private fun reported(vararg parts: String): Boolean {
        val deadline = System.currentTimeMillis() + 25_000
        while (System.currentTimeMillis() < deadline) {
            if (server.store().sdkEvents.any { body -> parts.all { it in body } }) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun openingTheReaderReportsItsPageViewWithoutAFlush() {
        signInVisitor("page-view")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "105")
        Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        assertTrue(server.store().sdkEvents.joinToString(), reported("_appViewScreen", ReadActivity::class.java.canonicalName!!))
    }

    @Test
    fun returningAfterTheSessionTimeoutStartsANewSession() {
        val page = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val firstSession = ChannelFactory.instance.sessionId
        page.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        page.restart().start().resume()
        val newSession = ChannelFactory.instance.sessionId
        assertNotEquals(firstSession, newSession)
        assertTrue(server.store().sdkEvents.joinToString(), reported("_appStart", newSession))
    }

    /** Starts the SDK again, as the app's new process does, and stops what the last start left running. */
    private fun restartSdk() {
        val sdk = ChannelFactory.instance
        sdk.lifecycleTracker?.workerHandler?.looper?.quitSafely()
        sdk.timer?.cancel()
        sdk.init(RuntimeEnvironment.getApplication(), SdkConfig(ConfigBuilder()), null)
    }

    @Test
    fun aRestartWithinTheSessionTimeoutKeepsTheSession() {
        val sdk = ChannelFactory.instance
        // Left for longer than the session timeout, the app starts a new session, which its AppEnd timer stores.
        Robolectric.buildActivity(AboutActivity::class.java).create().start().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        restartSdk()
        val session = sdk.sessionId
        assertTrue(waitFor { sdk.newSession && session in ServiceHolder.instance.getAppEndData().orEmpty() })
        // Left again and started 10 s later, it goes on with that session.
        Robolectric.buildActivity(AboutActivity::class.java).create().start().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        restartSdk()
        assertTrue(sdk.sessionId, waitFor { sdk.sessionId == session && !sdk.newSession })
    }
}
