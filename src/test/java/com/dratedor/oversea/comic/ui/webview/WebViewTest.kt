/*
 * Starts the web page activity with a link and a title in its intent extras "link" and "title",
 * finds the WebView by walking the window's view tree, and checks that exactly that link was the
 * last URL loaded into it and that the title is the text the screen shows.
 */
package com.dratedor.oversea.comic.ui.webview

import android.content.Intent
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page screen loads the link it is given into its WebView under the given title. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest : BackendTest() {
    /**
     * Depth-first search: returns the view itself when it is a WebView, otherwise the first
     * WebView found among a group's children in index order, or null when a branch holds none.
     */
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun loadsTheGivenLink() {
        val link = server.baseUrl() + "page/contact"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("link", link).putExtra("title", "Contact")
        // setup() takes the activity through create, start and resume, so the page is built and
        // its load requested before the checks run.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = webView(activity.window.decorView)!!
        // Robolectric's shadow records the URL handed to loadUrl, so this checks the call rather
        // than a real page load.
        assertEquals(link, shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("Contact"), texts(activity.window.decorView))
    }
}
