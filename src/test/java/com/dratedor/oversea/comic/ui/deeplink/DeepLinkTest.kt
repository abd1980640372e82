/*
 * Both tests open the same VIEW link with Robolectric and follow the intents it starts. When a
 * main screen is already up, DeepLinkActivity forwards straight to the reader with the comic and
 * chapter ids from the query. When no screen is on ActivityStack, it starts the launcher first,
 * and the next MainActivity built then opens the reader.
 */
package com.dratedor.oversea.comic.ui.deeplink

import android.content.Intent
import android.net.Uri
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import app.prefs.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link to a comic's chapter opens it in the reader, at once or after the app has started. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : BackendTest() {
    /**
     * The query's comicId 102 and chapterId 10201 are the values the tests expect back as the
     * comic_id and chapter_id extras.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.reader.example/read?comicId=102&chapterId=10201"))

    @Test
    fun linkOpensTheComicInTheReader() {
        // A set-up main screen puts an activity on the stack, so the link counts as arriving while
        // the app runs.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this link to DeepLinkActivity, not just that the activity can handle it.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(DeepLinkActivity::class.java.name, resolved.activityInfo.name)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val next = shadowOf(deepLink).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        assertEquals("102", next.getStringExtra("comic_id"))
        assertEquals("10201", next.getStringExtra("chapter_id"))
    }

    @Test
    fun linkBeforeTheAppRunsStartsItAndTheMainScreenOpensTheReader() {
        ActivityStack.activities.clear() // screens earlier tests in this process left open
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertEquals(LauncherActivity::class.java.name, shadowOf(deepLink).nextStartedActivity.component!!.className)
        // The main screen, set up after the launcher step, is the one that must pick up the
        // pending link and open the reader.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        assertEquals("102", next.getStringExtra("comic_id"))
    }
}
