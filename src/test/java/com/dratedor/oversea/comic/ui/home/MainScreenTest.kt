package com.dratedor.oversea.comic.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** A tap on the home banner's page opens the reader at that page's comic. */
    @Test
    fun bannerPageOpensItsComic() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = { activity.window.decorView.findViewById<BannerViewPager<Recommend>?>(R.id.banner) }
        val pages = { (banner()?.getChildAt(0) as ViewPager2?)?.getChildAt(0) as RecyclerView? }
        waitFor { (pages()?.childCount ?: 0) > 0 }
        val page: View = pages()!!.getChildAt(0)
        page.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadActivity::class.java.name, next.component!!.className)
        val comic = banner()!!.data[pages()!!.getChildAdapterPosition(page) % banner()!!.data.size]
        assertEquals(comic.bookId.toString(), next.getStringExtra("comic_id"))
    }

    /** A home list the backend fails to give shows the error state, not an empty page. */
    @Test
    fun aFailedHomeListShowsTheErrorState() {
        server.store().failing.add("home/recommended")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertTrue(waitFor { "Loading failed, tap to retry" in texts(activity.window.decorView) })
        } finally {
            server.store().failing.remove("home/recommended")
        }
    }
}
