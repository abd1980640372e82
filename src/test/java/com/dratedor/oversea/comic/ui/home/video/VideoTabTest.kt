/*
 * Checks that a VIP reader's video tab shows the backend's first three videos and that a pull-down
 * refresh appends the videos added later. The test makes the stored user VIP and signs in again so
 * the app holds that state. It registers every video URL with Robolectric's media player. It then
 * grows the server's video list through reflection and records the adapter's insert events.
 */
package com.dratedor.oversea.comic.ui.home.video

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import video.VideoFragment

/** The main screen's video tab loads the welfare videos from the backend for a VIP reader. */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest : BackendTest() {
    @Test
    fun videoTabLoadsTheVideosForAVipReader() {
        val guest = signInVisitor("video-test")
        // vipUntil is an epoch-millisecond bound set one day (86,400,000 ms) past now, so the user
        // stays VIP for the whole test.
        server.store().userByToken(guest.accessToken)!!.vipUntil = System.currentTimeMillis() + 86_400_000L
        // The guest login is repeated after the change, so the user the app signs in with is the
        // one the backend now reports as VIP.
        signIn(runBlocking { RetrofitClient.apiService.guestLogin().apiData()!! })
        // Robolectric's media player plays only the sources it is told about
        for (i in 1..6) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "video/$i.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_video_ic
        val videoTab = activity.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        // The backend serves three videos at first, so the list must reach exactly that size
        // before the URLs are compared.
        waitFor { videoTab.videos.size == 3 }
        assertEquals(listOf("1.mp4", "2.mp4", "3.mp4"), videoTab.videos.map { it.url.substringAfterLast("/") })
        // A pull-down appends the videos the backend added since: the adapter is told of three rows inserted after the first three.
        val catalog = server.javaClass.getDeclaredField("catalog").apply { isAccessible = true }.get(server)
        // The server's catalog and its list of video URLs are private, so reflection reaches them,
        // and the list is changed in place for the backend to serve.
        @Suppress("UNCHECKED_CAST")
        val served = catalog.javaClass.getDeclaredField("videos").apply { isAccessible = true }.get(catalog) as MutableList<String>
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Each insert notification is recorded as a (positionStart, itemCount) pair; if the
        // adapter were reloaded as a whole, nothing would be recorded here and the final check
        // would fail.
        videoTab.videoAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        try {
            for (i in 4..6) served += server.baseUrl() + "video/$i.mp4"
            activity.findViewById<PageRefreshLayout>(R.id.refresh_layout).refresh()
            waitFor { videoTab.videos.size == 6 }
        } finally {
            // Cuts the served list back to its first three entries even when the wait fails, so
            // later requests see the catalog as it was.
            served.subList(3, served.size).clear()
        }
        // A single insert of three rows at position 3 means the refresh appended videos 4 to 6
        // after 1 to 3, rather than reloading them or adding them one by one.
        assertEquals(listOf(3 to 3), inserted)
    }
}
