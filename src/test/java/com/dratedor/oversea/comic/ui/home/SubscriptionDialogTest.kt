/*
 * Marks a freshly signed-in account in the server store as a subscriber whose VIP time has run
 * out, opens the main screen, and waits for the expired image to be shown.
 */
package com.dratedor.oversea.comic.ui.home

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home tab asks the backend about the subscription: one that has ended shows the expired dialog. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionDialogTest : BackendTest() {
    @Test
    fun endedSubscriptionShowsTheExpiredDialog() {
        // A unique login id gives a new account, and signIn makes it the app's current user before
        // the screen is built.
        val user = signIn(runBlocking { RetrofitClient.apiService.googleLogin("sub-" + System.nanoTime()).apiData()!! })
        // vipUntil one second in the past makes the subscription count as ended when the home tab
        // asks about it.
        server.store().users[user.id]!!.apply { subscriber = true; vipUntil = System.currentTimeMillis() - 1000 }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The assertion below relies on this wait, since waitFor's result is not checked here.
        waitFor { activity.window.decorView.findViewById<View?>(R.id.iv_subscribe_expired)?.isShown == true }
        assertTrue(activity.window.decorView.findViewById<View>(R.id.iv_subscribe_expired).isShown)
    }
}
