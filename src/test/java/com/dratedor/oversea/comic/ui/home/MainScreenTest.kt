package com.dratedor.oversea.comic.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ComicServer
import java.time.Duration

/** The main screen's home tab loads the popular page from the backend and shows its sections and comics. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        lateinit var server: ComicServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ComicServer.start(0)
            System.setProperty("comic.api.baseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun homeTabShowsThePopularPageFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            texts = texts(activity.window.decorView)
            if ("Hot this week" in texts) break
        }
        assertTrue(texts.toString(), "Hot this week" in texts)
        assertTrue(texts.toString(), "Moonlit Blade" in texts)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
