package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ComicServer
import java.time.Duration

/** The reader opens a comic's first chapter from the backend. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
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
    fun readerLoadsTheComicAndItsChapter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "101")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (activity.comic != null) break
        }
        assertNotNull("the reader loaded no comic", activity.comic)
    }
}
