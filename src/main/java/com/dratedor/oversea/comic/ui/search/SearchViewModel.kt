/*
 * Holds the search state: the keyword and page used for result requests, plus LiveData pairs where
 * the mutable half is written by request callbacks and the read-only half is observed by the
 * activity. search stores the keyword, resets the page and runs searchKeyword. loadMore passes
 * only the view model to searchResults, so it works from the keyword, page and pageSize held here.
 */
package com.dratedor.oversea.comic.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AppRepository
import app.comic.adapter.AddCatalogAction
import app.comic.adapter.AddChapterAction
import app.comic.adapter.ResetCatalogAction
import app.comic.adapter.ResetChapterAction
import app.comic.adapter.searchKeyword
import app.comic.adapter.searchResults
import com.dratedor.oversea.comic.model.CatalogDetail

// ViewModel for search screen
@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: AppRepository
) : RequestViewModel() {

    // 当前页码
    @JvmField var page = 1

    // 当前页大小
    val pageSize = 20

    // 关键词
    var keyword = ""

    // 更新搜索关键词
    fun search(keyword: String) {
        // Stored before the request so that later loadMore calls act on this keyword.
        this.keyword = keyword
        // A new keyword always starts from page 1. Neither search nor loadMore increments page
        // itself.
        page = 1
        launchRequest(
            { searchKeyword(this, keyword) },
            AddChapterAction(this, null) as suspend (CatalogDetail?) -> Unit,
            onFailure = { (ResetChapterAction(this, null) as suspend () -> Unit)() },
        )
    }

    // 加载下一页搜索结果
    fun loadMore() {
        // Keyword and page stay unchanged here, and success goes to AddCatalogAction and failure
        // to ResetCatalogAction.
        launchRequest(
            { searchResults(this) },
            AddCatalogAction(this, null) as suspend (CatalogDetail?) -> Unit,
            onFailure = { (ResetCatalogAction(this, null) as suspend () -> Unit)() },
        )
    }

    // 历史搜索列表
    @JvmField val mutableHistory = MutableLiveData<List<String>>()
    val history: LiveData<List<String>> = mutableHistory

    // 猜你喜欢列表
    @JvmField val mutableGuessLike = MutableLiveData<Any?>()
    val guessLike: LiveData<Any?> = mutableGuessLike

    // 搜索结果列表
    @JvmField val mutableSearchResult = MutableLiveData<Any?>()
    val searchResult: LiveData<Any?> = mutableSearchResult

    // 回显搜索关键字
    @JvmField val mutableHotKeywords = MutableLiveData<Any?>()
    val hotKeywords: LiveData<Any?> = mutableHotKeywords

    // 回显邀请码
    @JvmField val mutableInviteResult = MutableLiveData<Any?>()
    val inviteResult: LiveData<Any?> = mutableInviteResult
}
