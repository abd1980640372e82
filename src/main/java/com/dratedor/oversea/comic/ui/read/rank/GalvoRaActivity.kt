/*
 * Shows a ranked comic list in a linear list built by GalvoRaItemSetup, with an app-bar offset
 * listener, a back button and a page-show event. initData asks the view model to run
 * GalvoRaLoader. A loaded list goes to RankUpdateLambda, and a failure goes to EmptyRankLambda
 * instead. initViews2 then watches rankData through RankDataObserver, so the screen shows whatever
 * those callbacks post there.
 */
package com.dratedor.oversea.comic.ui.read.rank

import androidx.activity.viewModels
import analytics.EventTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityReadRankBinding
import comic.detail.AppBarOffsetListener
import app.injection.HiltBaseActivity
import observer.RankDataObserver
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import galvora.EmptyRankLambda
import galvora.RankUpdateLambda
import galvora.GalvoRaItemDecoration
import galvora.GalvoRaItemSetup
import galvora.GalvoRaLoader
import util.applyTopBarInset
import util.setStatusBarMode as setLightStatusBarIcons

@AndroidEntryPoint
class GalvoRaActivity : HiltBaseActivity<ActivityReadRankBinding>(10) {
    companion object

    /**
     * viewModels() ties the view model to this activity, so the loaded rank data survives
     * configuration changes.
     */
    private val viewModel: GalvoRaViewModel by viewModels()

    override fun createBinding(): ActivityReadRankBinding {
        return ActivityReadRankBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 设置状态栏
        with(binding) {
            toolbar.applyTopBarInset()
            this@GalvoRaActivity.setLightStatusBarIcons(true)
            // The list is set to linear layout before setup, and the item bindings and click
            // handling are left to GalvoRaItemSetup.
            rvComicList.linear().setup { GalvoRaItemSetup(this@GalvoRaActivity, 1)(this, it) }
            rvComicList.addItemDecoration(GalvoRaItemDecoration(0))

            // 设置AppBarLayout的滚动监听
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this@GalvoRaActivity, 1))

            ivBack.setOnClickListener { finish() }
        }

        // Reports the page as shown once the views are wired, before any rank data has loaded.
        EventTracker.trackPageShow(this, mapOf(
            "topChartsPageShow" to "showSuccess"
        ))
    }

    override fun initData() {
        // 加载数据
        viewModel.launchRequest(
            { GalvoRaLoader(viewModel).load() },
            RankUpdateLambda(viewModel, null) as suspend (List<*>?) -> Unit,
            onFailure = { (EmptyRankLambda(viewModel, null) as suspend () -> Unit)() },
        )
    }

    override fun initViews2() {
        // 观察漫画数据变化
        viewModel.rankData.observe(this, RankDataObserver(27, this))
    }
}
