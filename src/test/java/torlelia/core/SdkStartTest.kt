package torlelia.core

import analytics.util.PreferenceStore
import app.webview.ChannelFactory
import base.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import stubserver.ComicServer
import java.time.Duration

/** The analytics SDK's start: a distinct id is made once, and install and start events reach the backend. */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun startMakesDistinctIdAndReportsInstallAndStart() {
        val server = ComicServer.start(0)
        try {
            System.setProperty("comic.api.baseUrl", server.baseUrl())
            val app = RuntimeEnvironment.getApplication()
            AppContext.app = app
            // An earlier test's app may have made the SDK's prefs: start from this app's (empty) ones.
            PreferenceStore.instance = null
            ChannelFactory.instance.cacheStore = null
            PreferenceStore.putBoolean("is_pre_init", true)
            // The app was last left a day ago, longer than the session timeout: this start begins a session.
            ShadowSystemClock.advanceBy(Duration.ofDays(1))
            ChannelFactory.instance.init(app, SdkConfig(ConfigBuilder()), null)
            val deadline = System.currentTimeMillis() + 10_000
            while (listOf("_appInstall", "_appStart").any { name -> server.store().sdkEvents.none { name in it } }
                && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            val sent = server.store().sdkEvents.joinToString()
            assertTrue(sent, "_appInstall" in sent && "_appStart" in sent)
            assertEquals(32, PreferenceStore.getString("distinct_id").length)
            assertTrue(PreferenceStore.getString("distinct_id") in sent)
        } finally {
            server.stop()
        }
    }
}
