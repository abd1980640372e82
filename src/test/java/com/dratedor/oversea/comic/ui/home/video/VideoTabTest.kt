package com.dratedor.oversea.comic.ui.home.video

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
        server.store().userByToken(guest.accessToken)!!.vipUntil = System.currentTimeMillis() + 86_400_000L
        signIn(runBlocking { RetrofitClient.apiService.guestLogin().apiData()!! })
        // Robolectric's media player plays only the sources it is told about
        for (i in 1..3) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "video/$i.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_video_ic
        val videoTab = activity.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        waitFor { videoTab.videos.size == 3 }
        assertEquals(listOf("1.mp4", "2.mp4", "3.mp4"), videoTab.videos.map { it.url.substringAfterLast("/") })
    }
}
