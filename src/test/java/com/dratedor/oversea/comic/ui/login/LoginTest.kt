/*
 * Walks the Google sign-in path from the Me tab. A visitor is signed in with the login terms not
 * yet agreed. The avatar opens the login sheet, and the Google button shows a terms tip whose
 * confirm starts an activity for result. The test answers that request with a successful Google
 * account and checks that the app's user is no longer a visitor and matches the backend user
 * holding that Google token.
 */
package com.dratedor.oversea.comic.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import config.AppConfigHolder
import mine.ui.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

/** The login sheet from Me: the terms tip's OK agrees, and Google's answer signs the visitor in on the backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {
    @Test
    fun termsOkAgreesAndGoogleResultSignsIn() {
        signInVisitor("login-test")
        // Stored as not agreed, so the Google button shows the terms tip before any sign-in
        // starts.
        SettingsStore.put(false, "s_app_is_agree_privacy_login")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_mine_ic
        // The avatar is clicked only once the Me fragment is resumed, so this wait covers the tab
        // switch.
        waitFor { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        (activity.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment).binding.drawerIvAvatar.performClick()
        val root = activity.window.decorView
        waitFor { root.findViewById<View?>(R.id.ll_google_login)?.isShown == true }
        root.findViewById<View>(R.id.ll_google_login).performClick()
        waitFor { root.findViewById<View?>(R.id.tv_confirm)?.isShown == true }
        root.findViewById<View>(R.id.tv_confirm).performClick()
        var signIn: Intent? = null
        // The started intent is kept because receiveResult has to be given the same request the
        // activity made.
        waitFor { signIn = shadowOf(activity).nextStartedActivityForResult?.intent; signIn != null }
        assertTrue(SettingsStore.get(false, "s_app_is_agree_privacy_login"))
        val account = GoogleSignInAccount.zaa("g1", "google-token-1", "reader@example.com", null, null, null, null, Long.MAX_VALUE / 2000, "g1", emptySet())
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, data)
        // isTourist turns 0 only after the backend has accepted the Google token and the app has
        // stored the new user.
        waitFor { AppConfigHolder.user?.isTourist == 0 }
        val user = server.store().users.values.single { it.google == "google-token-1" }
        assertEquals(user.id, AppConfigHolder.user!!.id)
    }
}
