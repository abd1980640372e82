package com.dratedor.oversea.comic.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AppRepository
import search.SearchFlagFetcher
import search.SearchFlagRefresher
import app.comic.adapter.SearchKeywordLoader

// ViewModel for search screen
@HiltViewModel
class SearchViewModel @Inject constructor(
    val repository: AppRepository
) : RequestViewModel<AppRepository>() {

    // 当前页码
    var page = 1
        private set

    // 当前页大小
    val pageSize = 20

    // 关键词
    var keyword = ""

    // 更新搜索关键词
    fun search(keyword: String) {
        this.keyword = keyword
        page = 1
        launchRequest(
            loader = SearchKeywordLoader(this, keyword),
            fetcher = SearchFlagFetcher(this),
            refresher = SearchFlagRefresher(this),
        )
    }

    // 历史搜索列表
    private val _history = MutableLiveData<List<String>>()
    val history: LiveData<List<String>> = _history

    // 猜你喜欢列表
    private val _guessLike = MutableLiveData<Any?>()
    val guessLike: LiveData<Any?> = _guessLike

    // 搜索结果列表
    private val _searchResult = MutableLiveData<Any?>()
    val searchResult: LiveData<Any?> = _searchResult

    // 回显搜索关键字
    private val _hotKeywords = MutableLiveData<Any?>()
    val hotKeywords: LiveData<Any?> = _hotKeywords

    // 回显邀请码
    private val _inviteResult = MutableLiveData<Any?>()
    val inviteResult: LiveData<Any?> = _inviteResult
}
