/*
 * Shows the ranking list screen: observeData attaches a RankingBinder to the view model's list,
 * and loadData shows the loading state and then asks the view model for data, including on
 * pull-to-refresh.
 */
package com.dratedor.oversea.comic.ui.rank

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import databinding.ActivityRankingBinding
import app.injection.HiltBaseActivity
import rank.RankingBinder
import util.applyTopBarInset
import util.setStatusBarMode

class RankingActivity : HiltBaseActivity<ActivityRankingBinding>(8) {
    private val rankingViewModel by viewModels<RankingViewModel>()

    override fun createBinding(): ActivityRankingBinding {
        return ActivityRankingBinding.inflate(layoutInflater)
    }

    override fun initViews2() {
        rankingViewModel.rankList_.observe(this, Observer(RankingBinder(this, 0)))
    }

    override fun setupViews() {
        setStatusBarMode(true)
        binding.viewTopBar.applyTopBarInset()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    override fun initData() {
        // The loading state is shown before the request starts; nothing in this method hides it
        // again.
        binding.stateLayout.showLoading()
        rankingViewModel.typeId = intent.getIntExtra("typeId", 0)
        rankingViewModel.loadRankList()
    }

    private fun loadData() = initData()

    companion object {
        const val DEFAULT_CHECKED = 0
    }
}
