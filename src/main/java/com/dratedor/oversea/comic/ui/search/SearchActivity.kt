/*
 * Runs the search screen, which switches between three layouts: history with suggestions, search
 * results, and no data. setViewState makes the switch and records it in currentState, which
 * handleBack reads to decide between going back to history and closing. setupViews wires listeners
 * and three lists, and initData loads suggestions and stored history through the view model.
 * initViews2 hands each LiveData to SearchUiHandler under its own index. applyInviteCode starts a
 * request only for keywords found in the configured invite-code list.
 */
package com.dratedor.oversea.comic.ui.search

import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayoutManager
import app.comic.adapter.ApplyListAction
import app.comic.adapter.ApplyResultsAction
import app.comic.adapter.ClearListAction
import app.comic.adapter.LoadHistoryFromPrefs
import app.comic.adapter.ResetHistoryAction
import app.comic.adapter.SearchActions
import app.comic.adapter.SearchErrorEmitter
import app.comic.adapter.SearchFlagEmitter
import app.comic.adapter.SearchKeywordLoader
import app.comic.adapter.searchSuggest
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.api.FlowException
import config.AppConfigHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySearchBinding
import app.injection.HiltBaseActivity
import app.comic.adapter.SearchClickListener
import app.comic.adapter.SearchEditorActionListener
import app.comic.adapter.SearchUiHandler
import util.applyTopBarInset
import util.setStatusBarMode as setLightStatusBarIcons

/**
 * 搜索页面
 */
@AndroidEntryPoint
class SearchActivity : HiltBaseActivity<ActivitySearchBinding>(11) {

    /**
     * These values only need to differ from each other, because setViewState and handleBack
     * compare currentState against them.
     */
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

    /**
     * Starts as history to match the setViewState(history) call in setupViews, so the first back
     * press closes the screen.
     */
    private var currentState = history

    // 历史搜索
    val searchHistory = mutableListOf<String>()

    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 设置状态栏
        binding.viewTopBar.applyTopBarInset()
        setLightStatusBarIcons(true)

        binding.tvBack.setOnClickListener(SearchClickListener(this, 0))

        binding.ivSearchHistoryClear.setOnClickListener(SearchClickListener(this, 1))

        // Load more pages through the view model, and setViewState turns this off only in the
        // no-data layout.
        binding.refreshLayoutSearchResult.setOnLoadMoreListener { viewModel.loadMore() }

        // 处理系统返回键
        onBackPressedDispatcher.addCallback(onBackPressed = SearchUiHandler(this, 6))

        // Called before the lists are set up, so the history and suggestion groups show and the
        // results layout stays hidden from the start.
        setViewState(history)

        // A FlexboxLayoutManager wraps history entries onto new rows instead of one long column.
        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(this)
        binding.rvSearchHistory.setup { SearchActions(this@SearchActivity, 3)(this, it) }

        binding.rvGuessLike.linear().setup { SearchActions(this@SearchActivity, 1)(this, it) }

        binding.rvSearchResult.linear().setup { SearchActions(this@SearchActivity, 5)(this, it) }

        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    /**
     * Starts two independent requests, so either can fail alone. A failure of either calls its own
     * reset action, and the history request passes showToast = false, unlike the suggestions
     * request.
     */
    override fun initData() {
        // 加载猜你喜欢
        viewModel.launchRequest(
            { searchSuggest(viewModel, "7") },
            ApplyListAction(viewModel, null) as suspend (List<*>?) -> Unit,
            onFailure = { (ClearListAction(viewModel, null) as suspend () -> Unit)() },
        )
        // 加载搜索历史
        viewModel.launchRequest(
            LoadHistoryFromPrefs(null) as suspend () -> List<*>?,
            ApplyResultsAction(viewModel, null) as suspend (List<*>?) -> Unit,
            onFailure = { (ResetHistoryAction(viewModel, null) as suspend () -> Unit)() },
            showToast = false,
        )
    }

    /**
     * Indices 0 to 4 select which stream SearchUiHandler handles, and index 6 is used separately
     * for the back-press callback.
     */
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

    /**
     * With a null config the list is empty, so the result is false. The match is by list equality:
     * a list holding "ABC" accepts "ABC" but not "abc". True means a request was started, not that
     * it succeeded.
     */
    fun applyInviteCode(keyword: String) : Boolean {
        return if (keyword in AppConfigHolder.config?.inviteCodeList.orEmpty()) {
            viewModel.launchRequest(
                { SearchKeywordLoader(viewModel, keyword).run() as Boolean },
                SearchFlagEmitter(viewModel, keyword, null) as suspend (Boolean) -> Unit,
                onFailure = SearchErrorEmitter(viewModel, keyword, null) as suspend (FlowException) -> Unit,
                showToast = false,
            )
            // Returned at once, before the launched request finishes.
            true
        } else {
            false
        }
    }

    /**
     * From the noData or searchResult layout, the first back press clears the query and shows
     * history. A second press, now in history, closes the screen.
     */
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

    /**
     * A value other than the three constants matches no branch, so views and currentState stay as
     * they were.
     */
    fun setViewState(state: Int) {
        when (state) {

            noData -> {
                binding.groupSearchHistory.visibility = View.GONE
                binding.refreshLayoutSearchResult.visibility = View.GONE
                binding.groupGuessLike.visibility = View.VISIBLE
                binding.tvSearchNoData.visibility = View.VISIBLE
                binding.ivSearchNoData.visibility = View.VISIBLE
                // The empty layout has no results to page through, so load-more is turned off here
                // and turned back on by the other two branches.
                binding.refreshLayoutSearchResult.setEnableLoadMore(false)
                currentState = noData
            }

            searchResult -> {
                binding.groupSearchHistory.visibility = View.GONE
                binding.refreshLayoutSearchResult.visibility = View.VISIBLE
                binding.groupGuessLike.visibility = View.GONE
                binding.tvSearchNoData.visibility = View.GONE
                binding.ivSearchNoData.visibility = View.GONE
                binding.refreshLayoutSearchResult.setEnableLoadMore(true)
                currentState = searchResult
            }

            history -> {
                binding.groupSearchHistory.visibility = View.VISIBLE
                binding.refreshLayoutSearchResult.visibility = View.GONE
                binding.groupGuessLike.visibility = View.VISIBLE
                binding.tvSearchNoData.visibility = View.GONE
                binding.ivSearchNoData.visibility = View.GONE
                binding.refreshLayoutSearchResult.setEnableLoadMore(true)
                currentState = history
            }
        }
    }
}
