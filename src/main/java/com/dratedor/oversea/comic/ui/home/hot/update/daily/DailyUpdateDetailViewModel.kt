package com.dratedor.oversea.comic.ui.home.hot.update.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import data.SystemClock2
import app.dailyupdate.DailyUpdateDetailFetch
import app.dailyupdate.DailyUpdateErrorAction
import app.dailyupdate.DailyUpdateRefreshAction
import app.dailyupdate.DailyUpdateSecondListSubmitter
import app.dailyupdate.DailyUpdateListSubmitter
import androidx.lifecycle.viewModelScope
import com.dratedor.oversea.comic.api.FlowException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
            success = { onMain(DailyUpdateSecondListSubmitter(this, null), it) },
            onFailure = { onMain(DailyUpdateErrorAction(this, null), it) },
            scope = scope,
        )
    }

    /** Liked comics, shown under a short update list. */
    fun loadRecommend() {
        launchRequest(
            block = { repository.loadRecommend() },
            success = { onMain(DailyUpdateListSubmitter(this, null), it) },
            scope = scope,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun onMain(handler: Any, value: Any?) = withContext(Dispatchers.Main) {
        (handler as suspend (Any?) -> Unit)(value)
    }
}
