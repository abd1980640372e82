package com.dratedor.oversea.comic.ui.home.hot.update.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import data.SystemClock2
import app.dailyupdate.DailyUpdateDetailFetch
import app.dailyupdate.DailyUpdateErrorAction
import app.dailyupdate.DailyUpdateRefreshAction
import app.dailyupdate.DailyUpdateSecondListSubmitter
import kotlinx.coroutines.CoroutineScope
import utils.StringUtils

class DailyUpdateDetailViewModel(
    private val repository: SystemClock2
) : RequestViewModel() {

    private val mutableDetail = MutableLiveData<RequestState<DailyUpdateDetail>>()
    val detail: LiveData<RequestState<DailyUpdateDetail>> = mutableDetail

    private val mutableChapters = MutableLiveData<RequestState<DailyUpdateDetailResult>>()
    val chapters: LiveData<RequestState<DailyUpdateDetailResult>> = mutableChapters

    var scope: CoroutineScope = StringUtils.scopeOf(this)

    fun loadDetail(updateId: Int) {
        launchRequest(
            load = DailyUpdateDetailFetch(this,updateId),
            success = DailyUpdateSecondListSubmitter(this),
            onClear = DailyUpdateRefreshAction(this),
            error = DailyUpdateErrorAction(this),
            scope = scope,
        )
    }
}
