/*
 * Shows the read history list, a banner pager and a recommendation list, and can switch the
 * history list into a delete edit mode. loadData asks the view model for the user's history and
 * starts two repository requests whose results are posted to hint and loading. observeViewModel
 * routes history into historyAdapter, hint into the banner pager and loading into the recommend
 * recycler. The history observer reads the lateinit historyAdapter, which only the initViews setup
 * block assigns.
 */
package app.history

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base.BaseEvent
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel
import config.AppConfigHolder
import databinding.HistoryBinding
import recycler.RecyclerSetupScope
import util.AppUtils
import utils.setupRecycler as setupRecyclerView

class HistoryFragment : SessionTracker<HistoryBinding>() {

    val viewModel: HistoryViewModel by viewModels()

    var isEditMode: Boolean = false
    var isAllChecked: Boolean = false
    /**
     * Assigned inside the history recycler's setup block in initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: RecyclerSetupScope

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun loadData() {
        // Logged-in user's id, or the guest id when no user is set; every reload repeats this
        // fallback.
        val userId = AppConfigHolder.user?.id ?: AppConfigHolder.guestId

        viewModel.loadHistory(userId)

        // 加载阅读历史
        viewModel.launchRequest({
            viewModel.repository.loadHistoryPage(24)
        }, {
            viewModel.hint.postValue(it)
        })

        // 加载阅读历史内容推荐列表
        viewModel.launchRequest({
            viewModel.repository.loadRecommendList()
        }, {
            viewModel.loading.postValue(it)
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        return HistoryBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        viewModel.history.observe(viewLifecycleOwner) { historyList ->
            historyAdapter.models = historyList
            // The empty view shows for both a null and an empty list.
            binding.groupNoData.isVisible = historyList.isNullOrEmpty()
            // select-all and delete, the count the shelf's edit button follows, the empty view; the tip of the last read
            HistoryUiCallback(this, 0)(historyList)
            HistoryUiCallback(this, 3)(historyList)
        }

        viewModel.hint.observe(viewLifecycleOwner) { bannerList ->
            binding.historyBannerViewPager.refreshData(bannerList)
        }

        viewModel.deleteResult.observe(viewLifecycleOwner) {
            // closes the edit mode (and reloads) once the entries are gone
            HistoryUiCallback(this, 1)(it)
            // Reloads so the list reflects the deletion, with the same user-or-guest id as
            // loadData.
            viewModel.loadHistory(AppConfigHolder.user?.id ?: AppConfigHolder.guestId)
        }

        viewModel.loading.observe(viewLifecycleOwner) { recommendList ->
            (binding.historyRecommendRecyclerView.adapter as? RecyclerSetupScope)?.models = recommendList
        }
    }

    override fun initViews() {
        binding.historyBannerViewPager.apply {
            setLifecycleRegistry(lifecycle)
            setIndicatorVisibility(View.GONE)
            setAdapter(HistoryBannerAdapter())
            setRoundCorner(AppUtils.dpToPx(6f).toInt())
            setOnPageClickListener { _, _ ->

            }
            // Starts the pager empty; banners arrive later through refreshData in the hint
            // observer.
            create(ArrayList())
        }

        binding.historyRecyclerView.itemAnimator = null
        // The block keeps its scope as historyAdapter before handing the rest of the setup on.
        binding.historyRecyclerView.setupRecyclerView { historyAdapter = this; HistorySetupBlock(this@HistoryFragment, 0)(this, it) }

        binding.historyRecommendRecyclerView.itemAnimator = null
        binding.historyRecommendRecyclerView.setupRecyclerView { HistorySetupBlock(this@HistoryFragment, 2)(this, it) }
    }

    /** The tip over the history list: the comic read last and its chapter, cut to the tip's laid-out width. */
    fun showHistoryTip(tipView: TextView, list: List<*>) {
        // Picks the entry with the largest updateTime, a null time counting as 0; with no
        // ComicEntity nothing is shown. Times 5, null and 9 pick the 9.
        val last = list.filterIsInstance<ComicEntity>().maxByOrNull { it.updateTime ?: 0 } ?: return
        // not laid out yet (the tab is hidden): cut it once it has its width
        if (tipView.width == 0) return tipView.doOnNextLayout { showHistoryTip(tipView, list) }
        val tip = getString(R.string.app_comic_history_tip, last.comicName, last.chapterName)
        // Cuts the text to the view's width with a trailing ellipsis, measured with the view's own
        // paint.
        tipView.text = TextUtils.ellipsize(tip, tipView.paint, tipView.width.toFloat(), TextUtils.TruncateAt.END)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            // reload the read history
            1023 -> {
                viewModel.loadHistory(AppConfigHolder.user?.id ?: AppConfigHolder.guestId)
            }

            // toggle the delete edit mode
            1024 -> {
                // A non-Boolean data value throws ClassCastException here, outside the try.
                isEditMode = event.data as Boolean

                // Any exception here, such as historyAdapter not yet assigned, is printed and
                // otherwise ignored.
                try {
                    binding.groupCheckDelete.isVisible = isEditMode
                    // Rebinds every history item so each can redraw for the new mode.
                    historyAdapter.notifyItemRangeChanged(0, historyAdapter.itemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
