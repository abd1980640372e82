package app.util

import app.injection.CatalogBadge
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.TagCheck
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity

/**
 * Check handler of a catalog filter tag list ([badge] names the list): the tag is marked and redrawn, and
 * choosing one reloads the catalog's first page with the new filters.
 */
class BindCallback(
    private val adapter: BindingAdapter,
    private val activity: CatalogActivity,
    @JvmField val badge: CatalogBadge,
    @JvmField val kind: Int,
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        adapter.getModel<TagCheck>(position).check = checked
        adapter.notifyItemChanged(position)
        if (checked) activity.binding.refreshLayout.autoRefresh()
    }
}
