package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Leaving the reader of a comic not followed offers to follow it; confirming follows it on the backend. */
@RunWith(RobolectricTestRunner::class)
class ReaderFollowTest : BackendTest() {
    @Test
    fun followOfferedOnLeavingTheReaderLandsOnTheBackend() {
        AppConfigHolder.deviceId = "follow-test"
        AppConfigHolder.user = runBlocking { RetrofitClient.apiService.guestLogin().data }
        val user = server.store().userByToken(AppConfigHolder.user!!.accessToken)!!
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "102")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        waitFor { activity.comic != null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.window.decorView.findViewById<View?>(R.id.tv_confirm)?.isShown == true }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { "102" in user.follows }
        assertTrue(user.follows.toString(), "102" in user.follows)
    }
}
