package com.dratedor.oversea.comic.ui.search

import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.firebase.messaging.a0_2
import config.AppConfigHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySearchBinding
import app.injection.HiltBaseActivity
import search.GuessLikeFetcher
import search.GuessLikeLoader
import search.GuessLikeRefresher
import search.HistoryFetcher
import search.HistoryLoader
import search.HistoryRefresher
import search.InviteJoinError
import search.InviteJoinFetcher
import search.InviteJoinLoader
import search.SearchAdapterSetup
import app.comic.adapter.SearchClickListener
import app.comic.adapter.SearchEditorActionListener
import app.comic.adapter.SearchUiHandler
import utils.setAppStatusBar
import util.setStatusBarMode as setLightStatusBarIcons
import utils.setupAdapter

/**
 * 搜索页面
 */
@AndroidEntryPoint
class SearchActivity : HiltBaseActivity<ActivitySearchBinding>(11) {

    companion object {
        // 当前View显示状态
        // 无数据
        private const val noData = 1
        // 搜索结果
        private const val searchResult = 2
        // 历史搜索+猜你喜欢
        private const val history = 3
    }

    val viewModel: SearchViewModel by viewModels()

    private var currentState = history

    // 历史搜索
    private val searchHistory = mutableListOf<String>()

    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 设置状态栏
        binding.viewTopBar.setAppStatusBar()
        setLightStatusBarIcons(true)

        binding.tvBack.setOnClickListener(SearchClickListener(this, 0))

        binding.ivSearchHistoryClear.setOnClickListener(SearchClickListener(this, 1))

        binding.refreshLayoutSearchResult.C(a0_2(29, this))

        // 处理系统返回键
        onBackPressedDispatcher.addCallback(onBackPressed = SearchUiHandler(this, 6))

        setViewState(history)

        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(this)
        binding.rvSearchHistory.setupAdapter(SearchAdapterSetup(this, 3))

        binding.rvGuessLike.setupAdapter(SearchAdapterSetup(this, 1))

        binding.rvSearchResult.setupAdapter(SearchAdapterSetup(this, 5))

        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override fun initData() {
        // 加载猜你喜欢
        viewModel.launchRequest(
            loader = GuessLikeLoader(viewModel, "7"),
            fetcher = GuessLikeFetcher(viewModel),
            refresher = GuessLikeRefresher(viewModel),
        )
        // 加载搜索历史
        viewModel.launchRequest(
            loader = HistoryLoader(),
            fetcher = HistoryFetcher(viewModel),
            refresher = HistoryRefresher(viewModel),
            showLoading = false,
        )
    }

    override fun initViews2() {
        // 观察猜你喜欢数据变化
        viewModel.guessLike.observe(this, SearchUiHandler(this, 0))

        // 观察搜索结果数据变化
        viewModel.searchResult.observe(this, SearchUiHandler(this, 1))

        // 回显搜索关键字
        viewModel.hotKeywords.observe(this, SearchUiHandler(this, 2))

        // 观察搜索历史数据变化
        viewModel.history.observe(this, SearchUiHandler(this, 3))

        // 观察邀请码结果数据变化
        viewModel.inviteResult.observe(this, SearchUiHandler(this, 4))
    }

    fun applyInviteCode(keyword: String) : Boolean {
        return if (keyword in AppConfigHolder.config?.inviteCodeList.orEmpty()) {
            viewModel.launchRequest(
                loader = InviteJoinLoader(viewModel, keyword),
                fetcher = InviteJoinFetcher(viewModel, keyword),
                error = InviteJoinError(viewModel, keyword),
                showLoading = false,
            )
            true
        } else {
            false
        }
    }

    fun handleBack() {
        when (currentState) {
            noData, searchResult -> {
                // 清除搜索内容
                binding.etSearch.setText("")
                setViewState(history)
            }

            else -> {
                finish()
            }
        }
    }

    fun setViewState(state: Int) {
        when (state) {

            noData -> {
                binding.groupSearchHistory.visibility = View.GONE
                binding.refreshLayoutSearchResult.visibility = View.GONE
                binding.groupGuessLike.visibility = View.VISIBLE
                binding.tvSearchNoData.visibility = View.VISIBLE
                binding.ivSearchNoData.visibility = View.VISIBLE
                binding.refreshLayoutSearchResult.g(false)
                currentState = noData
            }

            searchResult -> {
                binding.groupSearchHistory.visibility = View.GONE
                binding.refreshLayoutSearchResult.visibility = View.VISIBLE
                binding.groupGuessLike.visibility = View.GONE
                binding.tvSearchNoData.visibility = View.GONE
                binding.ivSearchNoData.visibility = View.GONE
                binding.refreshLayoutSearchResult.g(true)
                currentState = searchResult
            }

            history -> {
                binding.groupSearchHistory.visibility = View.VISIBLE
                binding.refreshLayoutSearchResult.visibility = View.GONE
                binding.groupGuessLike.visibility = View.VISIBLE
                binding.tvSearchNoData.visibility = View.GONE
                binding.ivSearchNoData.visibility = View.GONE
                binding.refreshLayoutSearchResult.g(true)
                currentState = history
            }
        }
    }
}
