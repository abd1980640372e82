package com.dratedor.oversea.comic.ui.about

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The about page shows the app's version from its package. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : BackendTest() {
    /** The texts Compose shows under [view]. */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aboutPageShowsTheAppVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!
        waitFor { composeTexts(activity.window.decorView).any { version in it } }
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Version $version" in texts)
    }
}
