package com.dratedor.oversea.comic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.User
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.webview.ChannelFactory
import settings.SettingsStore
import stubserver.ComicServer
import java.time.Duration

/** Base of the tests that run the app against the stand-in backend. */
abstract class BackendTest {
    companion object {
        lateinit var server: ComicServer

        /** Runs before Robolectric creates `App`, so the app starts pointed at the stand-in backend. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = ComicServer.start(0)
            System.setProperty("comic.api.baseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private var signedIn = false

    /** Makes [user] the app's signed-in user as a sign-in does (kept and announced). */
    fun signIn(user: User): User {
        signedIn = true
        AppConfigHolder.user = user
        AppConfigHolder.userLiveData.value = user
        return user
    }

    /** Signs a visitor of [device] in through the app's ApiService. */
    fun signInVisitor(device: String): User {
        AppConfigHolder.deviceId = device
        return signIn(runBlocking { RetrofitClient.apiService.guestLogin().apiData()!! })
    }

    /**
     * Lets the app's backend calls in flight answer within this test (their callbacks would otherwise run in the
     * next one, e.g. a pay result's user reload), then leaves no signed-in user behind (the screens save the user they refresh).
     */
    @After
    fun signOut() {
        awaitCalls()
        // The SDK this test's app started stops with it: its AppEnd timer and heartbeat would tick on in every later test.
        ChannelFactory.instance.lifecycleTracker?.workerHandler?.looper?.quitSafely()
        ChannelFactory.instance.timer?.cancel()
        if (!signedIn) return
        AppConfigHolder.user = null
        SettingsStore.putDataBlocking("", "s_app_user_info")
    }

    /** Runs the looper until the app's backend calls have all answered and their callbacks have run. */
    fun awaitCalls() {
        val retrofit = RetrofitClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit?
        val calls = (retrofit?.callFactory() as OkHttpClient?)?.dispatcher
        // The looper runs first each time, so a call still queued there starts, and an answered call's callback runs;
        // no call for three checks in a row, since an answer's callback may start the next call (auto-buy, then the user).
        var quiet = 0
        if (calls != null) waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) quiet + 1 else 0
            quiet >= 3
        }
    }

    /** Runs the main looper (and lets the app's background calls answer) until [done] holds, at most 10 s of looper time and 5 s of real time (a loaded machine answers slowly). */
    fun waitFor(done: () -> Boolean): Boolean {
        for (i in 0 until 100) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return done()
    }

    /** The texts of the visible text views under [view], and the texts Compose shows there. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
