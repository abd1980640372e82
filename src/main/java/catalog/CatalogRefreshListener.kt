package catalog

import com.drake.brv.utils.bindingAdapter
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Reloads the catalog's first page (refresh) or fetches its next page (load more) for the chosen genre and filters. */
class CatalogRefreshListener(private val activity: CatalogActivity) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val (id, category, status, hot) = filters()
        activity.viewModel.loadCatalog(id, category, status, hot)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val (id, category, status, hot) = filters()
        activity.viewModel.loadMore(id, category, status, hot)
    }

    /** Genre id, then the checked positions of the free, update-status and hot/new tag lists. */
    private fun filters(): List<Int> = with(activity.binding) {
        listOf(
            rvCatalogTagList.bindingAdapter.getCheckedModels<Catalog>().firstOrNull()?.id ?: 0,
            rvCatalogTagFree.bindingAdapter.checkedPosition.firstOrNull() ?: 0,
            rvCatalogTagUpdateStatus.bindingAdapter.checkedPosition.firstOrNull() ?: 0,
            rvCatalogTagHotOrNew.bindingAdapter.checkedPosition.firstOrNull() ?: 0,
        )
    }
}
