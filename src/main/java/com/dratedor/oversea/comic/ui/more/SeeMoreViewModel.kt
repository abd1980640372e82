/*
 * Loads the see-more list in pages through RequestViewModel.launchRequest and publishes into two
 * LiveData streams that SeeMoreActivity observes. loadSeeMore resets page to 1 before its request,
 * while launchSeeMore requests with the current page. Both pass a mode, 0 or 1, to the shared data
 * and error handlers, which receive this view model.
 */
package com.dratedor.oversea.comic.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.RequestViewModel
import app.seemore.loadSeeMoreCoroutine as LoadSeeMoreCoroutine
import app.seemore.seeMoreLoadPageCoroutine
import app.seemore.LoadSeeMoreDataCoroutine
import app.seemore.LoadSeeMoreErrorCoroutine
import v6.MoreRepository

@HiltViewModel
class SeeMoreViewModel @Inject constructor(
    val repository: MoreRepository,
) : RequestViewModel() {
    val pageSize = 20
    /**
     * Only loadSeeMore writes page here, setting it to 1; launchSeeMore leaves it unchanged.
     */
    var page = 0

    /**
     * The mutable holder stays public so the handler coroutines given this view model can post to
     * it, while observers use the read-only list.
     */
    val _list: MutableLiveData<Any> = MutableLiveData()
    val list: LiveData<Any> = _list

    val _status: MutableLiveData<Any> = MutableLiveData()
    val status: LiveData<Any> = _status

    fun loadSeeMore(id: String) {
        page = 1
        launchRequest(
            { LoadSeeMoreCoroutine(this, id) },
            LoadSeeMoreDataCoroutine(this, 0),
            onFailure = LoadSeeMoreErrorCoroutine(this, 0)
        )
    }

    /**
     * A refresh is a full reload from page 1.
     */
    fun launchSeeMoreRefresh(id: String) = loadSeeMore(id)

    // 加载更多：用当前页码请求下一页，结果交给 status
    fun launchSeeMore(id: String) {
        launchRequest(
            { seeMoreLoadPageCoroutine(this, id) },
            LoadSeeMoreDataCoroutine(this, 1),
            onFailure = LoadSeeMoreErrorCoroutine(this, 1)
        )
    }
}
