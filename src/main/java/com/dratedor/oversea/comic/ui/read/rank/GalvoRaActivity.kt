package com.dratedor.oversea.comic.ui.read.rank

import androidx.activity.viewModels
import analytics.EventTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityReadRankBinding
import comic.detail.AppBarOffsetListener
import app.injection.HiltBaseActivity
import listener.ActivityClickListener
import observer.RankDataObserver
import galvora.GalvoRaFetcher
import galvora.GalvoRaItemDecoration
import galvora.GalvoRaItemSetup
import galvora.GalvoRaLoader
import galvora.GalvoRaRefresher
import utils.setAppStatusBar
import util.setStatusBarMode as setLightStatusBarIcons
import utils.setupAdapter

@AndroidEntryPoint
class GalvoRaActivity : HiltBaseActivity<ActivityReadRankBinding>(10) {
    companion object

    private val viewModel: GalvoRaViewModel by viewModels()

    override fun createBinding(): ActivityReadRankBinding {
        return ActivityReadRankBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 设置状态栏
        with(binding) {
            toolbar.setAppStatusBar()
            this@GalvoRaActivity.setLightStatusBarIcons(true)
            rvComicList.setupAdapter(GalvoRaItemSetup(this@GalvoRaActivity, 1))
            rvComicList.addItemDecoration(GalvoRaItemDecoration(0))

            // 设置AppBarLayout的滚动监听
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@GalvoRaActivity, 1))

            ivBack.setOnClickListener(ActivityClickListener(9, this@GalvoRaActivity))
        }

        EventTracker.trackPageShow(this, mapOf(
            "topChartsPageShow" to "showSuccess"
        ))
    }

    override fun initData() {
        // 加载数据
        viewModel.launchRequest(
            loader = GalvoRaLoader(viewModel),
            fetcher = GalvoRaFetcher(viewModel),
            refresher = GalvoRaRefresher(viewModel),
        )
    }

    override fun initViews2() {
        // 观察漫画数据变化
        viewModel.rankData.observe(this, RankDataObserver(27, this))
    }
}
