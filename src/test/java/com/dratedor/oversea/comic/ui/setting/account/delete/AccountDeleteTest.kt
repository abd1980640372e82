/*
 * Signs in with a Google login, fills in a reason on the delete page and confirms twice: once on
 * the page and once in the dialog it raises. The checks then cover both sides: the stub server no
 * longer holds the user, the app has no current user, and the page is finishing.
 */
package com.dratedor.oversea.comic.ui.setting.account.delete

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pay.Billing

/** Deleting the account, once confirmed, removes it on the backend, clears the local user and closes the page. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest : BackendTest() {
    @Test
    fun confirmedDeletionRemovesTheAccountFromTheBackend() {
        val user = signIn(runBlocking { Billing().googleLogin("google-code-2") }!!)
        val activity = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        activity.binding.etDeleteReason.setText("too many comics")
        activity.binding.tvDeleteAccountConfirm.performClick()
        // The confirm dialog is added to the window asynchronously, so the test waits until its
        // button can be found.
        waitFor { activity.window.decorView.findViewById<View>(R.id.tv_confirm) != null }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { activity.isFinishing }
        // Checked by user id in the server's user map, so the whole account is gone, not just the
        // session.
        assertFalse(server.store().users.containsKey(user.id))
        assertNull(AppConfigHolder.user)
        assertTrue(activity.isFinishing)
    }
}
