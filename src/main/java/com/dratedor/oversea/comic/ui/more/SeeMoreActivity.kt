/*
 * Shows a paged list for the "id" intent extra, with pull-to-refresh and load-more backed by
 * SeeMoreViewModel. setupViews reads the id and wires the refresh layout and RecyclerView.
 * initData shows the loading state and starts the first load. initViews2 sends both LiveData
 * streams to the same receiver type, in mode 0 or mode 1. An empty id turns off both gestures and
 * shows the empty state.
 */
package com.dratedor.oversea.comic.ui.more

import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SeeMoreBinding
import app.seemore.ListSetup
import app.seemore.RefreshListener
import app.seemore.HeaderObserver as RefreshResultReceiver
import app.injection.HiltBaseActivity
import com.drake.brv.utils.setup
import util.applyTopBarInset
import util.setStatusBarMode

@AndroidEntryPoint
class SeeMoreActivity : HiltBaseActivity<SeeMoreBinding>(7) {
    val seeMoreViewModel: SeeMoreViewModel by viewModels()
    var moreId = ""

    override fun initData() {
        // showLoading runs first, and showEmpty replaces it at once when there is no id.
        binding.stateLayout.showLoading()
        // moreId is only set in setupViews; if initData ran earlier it would always see an empty
        // id and show the empty state.
        if (moreId.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            seeMoreViewModel.loadSeeMore(moreId)
        }
    }

    override fun createBinding(): SeeMoreBinding = SeeMoreBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.viewTopBar.applyTopBarInset()
        setStatusBarMode(true)
        intent.extras?.let {
            moreId = it.getString("id", "")
        }

        // Both gestures are enabled only when an id is present.
        binding.refreshLayout.setEnableRefresh(moreId.isNotEmpty())
            .setEnableLoadMore(moreId.isNotEmpty())
        // Refresh and load-more each get their own RefreshListener instance.
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(RefreshListener(this))
        binding.rvSeeMore.setup { ListSetup(this@SeeMoreActivity, 1)(this, it) }
    }

    override fun initViews2() {
        // The list LiveData uses receiver mode 0 and status uses mode 1; both values are cast to
        // MutableList<Any>, so they must hold lists.
        seeMoreViewModel.list.observe(this) { RefreshResultReceiver(this, 0)(it as MutableList<Any>) }
        seeMoreViewModel.status.observe(this) { RefreshResultReceiver(this, 1)(it as MutableList<Any>) }
    }

    companion object {
        const val defaultCode = 0
    }
}
