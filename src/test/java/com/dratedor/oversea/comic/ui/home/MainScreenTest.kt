package com.dratedor.oversea.comic.ui.home

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's home tab loads the popular page from the backend and shows its sections and comics. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : BackendTest() {
    @Test
    fun homeTabShowsThePopularPageFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Hot this week" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Hot this week" in texts)
        assertTrue(texts.toString(), "Moonlit Blade" in texts)
    }

    /** A screen tall enough for every section: each one's title is followed by its first comic (or genre). */
    @Test @Config(qualifiers = "w360dp-h6000dp")
    fun everyHomeSectionShowsItsComics() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { "Staff picks" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        var at = texts.indexOf("Hot this week")
        for (next in listOf("Moonlit Blade", "Just updated", "Star Courier", "Completed series", "Cafe on Maple Street",
                "Genres", "Action", "Popular", "Moonlit Blade", "New", "Star Courier", "Completed", "Cafe on Maple Street",
                "Staff picks", "The Quiet House")) {
            val found = texts.subList(at + 1, texts.size).indexOf(next)
            assertTrue("$next in order: $texts", found >= 0)
            at += found + 1
        }
    }
}
