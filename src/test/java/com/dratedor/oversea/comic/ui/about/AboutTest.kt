/*
 * Opens AboutActivity and checks that one visible text reads "Version " followed by the
 * versionName that PackageManager reports for the app.
 */
package com.dratedor.oversea.comic.ui.about

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The about page shows the app's version from its package. */
@RunWith(RobolectricTestRunner::class)
class AboutTest : BackendTest() {
    @Test
    fun aboutPageShowsTheAppVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!
        // Waits until some text contains the version, then requires one text to equal the full
        // "Version" label exactly.
        waitFor { texts(activity.window.decorView).any { version in it } }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Version $version" in texts)
    }
}
