package com.dratedor.oversea.comic.ui.setting.account

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
    /** The texts Compose shows under [view]. */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun accountPageShowsTheBoundGoogleAccount() {
        val user = signIn(runBlocking { Billing().googleLogin("google-code-3") }!!)
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        waitFor { "google-code-3" in composeTexts(activity.window.decorView) }
        val texts = composeTexts(activity.window.decorView)
        assertEquals(texts.toString(), "google-code-3", texts[texts.indexOf("Google") + 1])
        assertEquals(texts.toString(), "Not bound", texts[texts.indexOf("Facebook") + 1])
    }
}
