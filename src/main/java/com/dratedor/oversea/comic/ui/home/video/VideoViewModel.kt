/*
 * Requests the video list through launchRequest, with LoadVideoCoroutine as the request and
 * VideoErrorHandler as the second callback; the page reads results from videos.
 */
package com.dratedor.oversea.comic.ui.home.video

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.VideoRepository
import util.AppUtils
import com.dratedor.oversea.comic.model.Video
import video.LoadVideoCoroutine
import video.VideoErrorHandler

@HiltViewModel
class VideoViewModel @Inject constructor(
    val repository: VideoRepository
) : RequestViewModel() {

    @JvmField val videoList = arrayListOf<String>()
    @JvmField val mutableVideos = MutableLiveData<List<Video>>()
    val videos = mutableVideos

    fun loadVideoList() {
        // Non-VIP users get no request at all, so videos keeps its previous value, which is null
        // if it was never set.
        if (!AppUtils.isVip()) return

        launchRequest(
            LoadVideoCoroutine(this),
            @Suppress("UNCHECKED_CAST") (VideoErrorHandler(this, null) as suspend (String?) -> Unit),
        )
    }

    /** The page's name for [loadVideoList]. */
    fun loadVideos() = loadVideoList()
}
