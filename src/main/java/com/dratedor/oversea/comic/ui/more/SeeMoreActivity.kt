package com.dratedor.oversea.comic.ui.more

import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SeeMoreBinding
import th.ListSetup
import th.RefreshListener
import th.RefreshResultReceiver
import app.injection.HiltBaseActivity
import w6.AwaitAll
import w6.setup

@AndroidEntryPoint
class SeeMoreActivity : HiltBaseActivity<SeeMoreBinding>(7) {
    val seeMoreViewModel: SeeMoreViewModel by viewModels()
    var moreId = ""

    override fun initData() {
        binding.stateLayout.showLoading()
        if (moreId.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            seeMoreViewModel.loadSeeMore(moreId)
        }
    }

    override fun createBinding(): SeeMoreBinding = SeeMoreBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.ivBack.setOnClickListener { finish() }
        AwaitAll.fitTopBar(binding.viewTopBar)
        AwaitAll.setStatusBarMode(this, true)
        intent.extras?.let {
            moreId = it.getString("id", "")
        }

        binding.refreshLayout.A(moreId.isNotEmpty())
            .g(moreId.isNotEmpty())
        binding.refreshLayout.y0 = RefreshListener(this)
        binding.refreshLayout.C(RefreshListener(this))
        binding.rvSeeMore.setup(ListSetup(this, 1))
    }

    override fun initViews2() {
        seeMoreViewModel.list.observe(this, RefreshResultReceiver(this, 0))
        seeMoreViewModel.status.observe(this, RefreshResultReceiver(this, 1))
    }

    companion object {
        const val defaultCode = 0
    }
}
