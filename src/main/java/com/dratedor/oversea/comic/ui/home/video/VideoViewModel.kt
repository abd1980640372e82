package com.dratedor.oversea.comic.ui.home.video

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.VideoRepository
import utils.AppUtils
import video.LoadVideoCoroutine
import video.VideoErrorHandler

@HiltViewModel
class VideoViewModel @Inject constructor(
    val repository: VideoRepository
) : RequestViewModel() {

    val videoList = arrayListOf<String>()
    val mutableVideos = MutableLiveData<List<String>>()
    val videos = mutableVideos

    fun loadVideoList() {
        if (!AppUtils.canLoad()) return

        launchRequest(
            LoadVideoCoroutine(this),
            VideoErrorHandler(this),
        )
    }
}
