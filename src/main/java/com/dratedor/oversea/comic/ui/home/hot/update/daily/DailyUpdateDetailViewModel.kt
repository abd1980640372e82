package com.dratedor.oversea.comic.ui.home.hot.update.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import data.SystemClock2
import app.dailyupdate.DailyUpdateDetailFetch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class DailyUpdateDetailViewModel(
    val repository: SystemClock2 = SystemClock2()
) : RequestViewModel() {

    @JvmField val mutableDetail = MutableLiveData<List<*>?>()
    val detail: LiveData<List<*>?> = mutableDetail

    @JvmField val mutableChapters = MutableLiveData<List<*>?>()
    val chapters: LiveData<List<*>?> = mutableChapters

    var scope: CoroutineScope = viewModelScope

    fun loadDetail(updateId: Int) {
        launchRequest(
            block = { DailyUpdateDetailFetch(this,updateId) },
            success = { mutableChapters.value = it },
            onFailure = { mutableChapters.value = null },
            scope = scope,
        )
    }

    /** Liked comics, shown under a short update list. */
    fun loadRecommend() {
        launchRequest(
            block = { repository.loadRecommend() },
            success = { mutableDetail.value = it },
            scope = scope,
        )
    }

}
