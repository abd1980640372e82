/*
 * Checks RequestViewModel.launchRequest from the outside. Each test starts a request, waits for
 * the returned job, then asserts what the success or failure callback received. The last test goes
 * through RetrofitClient to a ComicServer started on a free port.
 */
package app.base

import base.AppContext
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.User
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsStore
import stubserver.ComicServer

/** Every screen's requests go through launchRequest: results reach success, failures reach onFailure, both on the caller's thread. */
@RunWith(RobolectricTestRunner::class)
class RequestViewModelTest {

    @Test
    fun resultReachesSuccessOnTheMainThread() {
        val seen = androidx.lifecycle.MutableLiveData<String>()
        val job = RequestViewModel().launchRequest({ "config" }, { seen.value = it })
        // The callbacks are delivered on the main looper, so the loop keeps idling it until the
        // job completes.
        while (!job.isCompleted) org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("config", seen.value)
    }

    @Test
    fun failureReachesOnFailureOnceOnTheMainThread() {
        val onMain = mutableListOf<Boolean>()
        val job = RequestViewModel().launchRequest({ throw java.io.IOException("no network") }, { },
            onFailure = { onMain += android.os.Looper.myLooper() == android.os.Looper.getMainLooper() })
        while (!job.isCompleted) org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // A list rather than a flag: exactly one entry shows onFailure ran once, and true shows it
        // ran on the main looper.
        assertEquals(listOf(true), onMain)
    }

    @Test
    fun expiredSessionDropsTheSavedUserAndReportsFailure() = runBlocking {
        // Port 0 lets the server pick a free port. The base URL is set as a system property before
        // RetrofitClient.init so the client is built against it.
        val server = ComicServer.start(0)
        try {
            System.setProperty("comic.api.baseUrl", server.baseUrl())
            AppContext.app = RuntimeEnvironment.getApplication()
            RetrofitClient.init()
            AppConfigHolder.user = User(id = "gone", accessToken = "no-such-token")
            SettingsStore.put("{\"id\":\"gone\"}", "s_app_user_info")
            var failure: Exception? = null
            var result: User? = null
            // scope = this runs the request in runBlocking's scope, so join waits for it without
            // driving the main looper by hand.
            RequestViewModel().launchRequest(
                { RetrofitClient.apiService.refreshUser().apiData() },
                { result = it },
                onFailure = { failure = it },
                scope = this
            ).join()
            // The unknown token makes refreshUser fail. The failure must then have cleared
            // AppConfigHolder.user and overwritten the saved user with an empty string.
            assertNull(result)
            assertNotNull(failure)
            assertNull(AppConfigHolder.user)
            assertEquals("", SettingsStore.get("x", "s_app_user_info"))
        } finally {
            // delivers the user's postValue(null): a post left queued keeps the app-wide userLiveData from posting in later tests
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            server.stop()
        }
    }
}
