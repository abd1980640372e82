package catalog

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import config.AppConfigHolder

/**
 * Observers of the catalog view model: kind 1 the genre list (checking the genre chosen on the home page;
 * null once its request is over, which starts the first page load), kind 2 the first page (null once its request is over), kind 3 a further page.
 */
class CatalogStateObserver(private val activity: CatalogActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            1 -> if (value == null) binding.refreshLayout.autoRefresh() else {
                binding.rvCatalogTagList.addModels(value as List<*>)
                // the genre chosen on the home page (null: all)
                val chosen = binding.rvCatalogTagList.models.orEmpty().indexOfFirst { (it as Catalog).id == AppConfigHolder.selectedCatalogId.value }
                if (chosen > 0) binding.rvCatalogTagList.bindingAdapter.setChecked(chosen, true)
            }
            2 -> {
                binding.refreshLayout.finishRefresh()
                val list = (value as CatalogDetail? ?: return).list.orEmpty()
                binding.rvCatalogContent.models = list
                binding.refreshLayout.setNoMoreData(list.size < activity.viewModel.pageSize)
            }
            else -> {
                val list = (value as CatalogDetail?)?.list.orEmpty()
                if (list.size < activity.viewModel.pageSize) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                binding.rvCatalogContent.addModels(list)
            }
        }
    }
}
