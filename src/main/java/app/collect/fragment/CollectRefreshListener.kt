package app.collect.fragment

import callback.RefreshCallback
import callback.ResultCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel
import refresh.RefreshKernel

class CollectRefreshListener(private val fragment: CollectFragment) : RefreshCallback, ResultCallback<RefreshKernel> {
    override fun accept(kernel: RefreshKernel) {
        val model: CollectViewModel = fragment.getViewModel()
        model.loadRecommend()
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        fragment.getViewModel().reload()
    }
}
