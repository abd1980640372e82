package com.dratedor.oversea.comic.ui.home

import com.dratedor.oversea.comic.BackendTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
