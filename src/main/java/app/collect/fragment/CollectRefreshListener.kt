/*
 * Connects the refresh layout's gestures to the fragment's view model: a pull-down reloads, and a
 * pull-up asks for both the next page and the recommendations.
 */
package app.collect.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as ResultCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshCallback
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

class CollectRefreshListener(private val fragment: CollectFragment) : RefreshCallback, ResultCallback {
    /**
     * Two requests start here, so two separate results come back.
     */
    override fun onLoadMore(kernel: RefreshLayout) {
        val model: CollectViewModel = fragment.getViewModel()
        model.loadMore()
        model.loadRecommend()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.getViewModel().reload()
    }
}
