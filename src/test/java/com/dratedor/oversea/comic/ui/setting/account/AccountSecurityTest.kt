/*
 * Signs in through a Google login, opens the account page and reads the screen's texts in order.
 * Each provider's label must be followed by its bound account or a not-bound note.
 */
package com.dratedor.oversea.comic.ui.setting.account

import com.dratedor.oversea.comic.BackendTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pay.Billing

/** The account page shows the sign-in accounts the backend has bound to the user. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest : BackendTest() {
    @Test
    fun accountPageShowsTheBoundGoogleAccount() {
        val user = signIn(runBlocking { Billing().googleLogin("google-code-3") }!!)
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        waitFor { "google-code-3" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        // Relies on text order: the value right after a provider's label belongs to it, so Google
        // shows the login code and Facebook shows nothing bound.
        assertEquals(texts.toString(), "google-code-3", texts[texts.indexOf("Google") + 1])
        assertEquals(texts.toString(), "Not bound", texts[texts.indexOf("Facebook") + 1])
    }
}
