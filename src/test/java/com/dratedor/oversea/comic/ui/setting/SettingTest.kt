/*
 * Runs the settings screen against the stub backend with either a signed-in Google user or a
 * planted cache file. Sign-out is tested both ways. Confirming must drop the token from the
 * server, clear the app's user and hide the logout row. Cancelling must leave both the token and
 * the local user in place. Clearing the cache must delete the file and show the new size.
 */
package com.dratedor.oversea.comic.ui.setting

import android.view.View
import androidx.core.view.children
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pay.Billing
import java.io.File

/** The settings page signs a Google user out (confirming ends the session on the backend and the app is back to a visitor) and clears the cache. */
@RunWith(RobolectricTestRunner::class)
class SettingTest : BackendTest() {
    @Test
    fun confirmedSignOutEndsTheSessionOnTheBackend() {
        // The Google login result is handed to signIn, and the user it returns is what the asserts
        // compare against.
        val user = signIn(runBlocking { Billing().googleLogin("google-code-1") }!!)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { "Sign out" in texts(activity.window.decorView) }
        activity.binding.tvSettingLogout.performClick()
        waitFor { "Sign out of this account?" in texts(activity.window.decorView) }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { AppConfigHolder.user == null && !activity.binding.tvSettingLogout.isShown }
        // The server's token map shows the session ended on the backend, not only in the app.
        assertFalse(server.store().tokens.containsKey(user.accessToken))
        assertNull(AppConfigHolder.user)
        assertFalse(activity.binding.tvSettingLogout.isShown)
    }

    @Test
    fun cancelledSignOutKeepsTheSession() {
        val user = signIn(runBlocking { Billing().googleLogin("google-code-4") }!!)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.tvSettingLogout.performClick()
        waitFor { activity.window.decorView.findViewById<View>(R.id.tv_cancel) != null }
        activity.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        // The condition never holds, so this only gives queued work time to run; a sign-out sent
        // after the cancel would then show in the asserts.
        waitFor { false }
        assertTrue(server.store().tokens.containsKey(user.accessToken))
        assertEquals(user, AppConfigHolder.user)
    }

    @Test
    fun confirmedClearCacheDeletesTheCacheAndShowsItsNewSize() {
        // 4096 bytes in the cache directory give the clear something to remove.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "page.jpg").apply { writeBytes(ByteArray(4096)) }
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitFor { activity.binding.rvSetting.childCount > 0 }
        // Finds the settings row by its text rather than by its position.
        activity.binding.rvSetting.children.first { "Clear cache" in texts(it) }.performClick()
        waitFor { "Clear the cache?" in texts(activity.window.decorView) }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        // "0K" is the size shown once the cache is empty.
        waitFor { "0K" in texts(activity.binding.rvSetting) }
        assertFalse(cached.exists())
        assertTrue(texts(activity.binding.rvSetting).toString(), "0K" in texts(activity.binding.rvSetting))
    }
}
