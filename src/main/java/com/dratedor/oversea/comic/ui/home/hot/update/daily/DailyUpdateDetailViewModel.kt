/*
 * Loads a daily update's detail and a recommendation list through launchRequest, and each answer
 * goes to a submitter object given this view model. loadDetail also wires a refresh action as its
 * flow block and an error action for failures, while loadRecommend only handles success.
 * mutableDetail and mutableChapters are the live data behind detail and chapters.
 */
package com.dratedor.oversea.comic.ui.home.hot.update.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import data.SystemClock2
import app.dailyupdate.DailyUpdateDetailFetch
import app.dailyupdate.DailyUpdateErrorAction
import app.dailyupdate.DailyUpdateListSubmitter
import app.dailyupdate.DailyUpdateRefreshAction
import app.dailyupdate.DailyUpdateSecondListSubmitter
import com.dratedor.oversea.comic.api.FlowException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class DailyUpdateDetailViewModel(
    val repository: SystemClock2 = SystemClock2()
) : RequestViewModel() {

    @JvmField val mutableDetail = MutableLiveData<List<*>?>()
    val detail: LiveData<List<*>?> = mutableDetail

    @JvmField val mutableChapters = MutableLiveData<List<*>?>()
    val chapters: LiveData<List<*>?> = mutableChapters

    /**
     * Both requests launch in this scope. It starts as viewModelScope, and because it is a var it
     * can be swapped before a load so that the requests run elsewhere.
     */
    var scope: CoroutineScope = viewModelScope

    fun loadDetail(updateId: Int) {
        launchRequest(
            block = { DailyUpdateDetailFetch(this,updateId) },
            success = DailyUpdateSecondListSubmitter(this, null) as suspend (Any?) -> Unit,
            flowBlock = DailyUpdateRefreshAction(this, null) as suspend () -> Unit,
            onFailure = DailyUpdateErrorAction(this, null) as suspend (FlowException) -> Unit,
            scope = scope,
        )
    }

    /** Liked comics, shown under a short update list. */
    fun loadRecommend() {
        launchRequest(
            block = { repository.loadRecommend() },
            success = DailyUpdateListSubmitter(this, null) as suspend (Any?) -> Unit,
            scope = scope,
        )
    }

}
