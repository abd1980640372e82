/*
 * Binds the collect screen's data to its views, with the constructor's mode choosing the job on
 * each call. Mode 0 binds one checkable comic row. Modes 1 and 2 put a CatalogDetail page into the
 * collect list after a pull-down refresh or a load-more. Mode 3 fills the recommend list, and any
 * other mode handles a Boolean delete result. The branches read and reset state held on the
 * fragment (isAllChecked, isEditMode, collectAdapter), so a row bound later shows whatever edit
 * and check state the last list or delete call left.
 */
package app.collect.fragment

import android.view.View
import app.base.BaseEvent
import app.config.AppConfigHolder
import app.ui.binding.FragmentCollectBinding
import app.ui.binding.ItemComicWithCheckBinding
import app.ui.recycler.BindingHolder
import app.ui.widget.ActivityClickListener
import app.ui.widget.DebouncedClickListener
import org.greenrobot.eventbus.EventBus
import app.util.ImageLoaders
import app.util.ImageRequestBuilder
import app.util.refreshItems
import app.util.submitItems
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic

class CollectDetailBinder(
    private val fragment: CollectFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Shared by modes 1 and 2. The mode field, not the argument, decides whether this ends a
     * refresh or a load-more.
     */
    private fun renderDetailList(catalog: CatalogDetail?) {
        // Throws ClassCastException if the fragment's binding is not a FragmentCollectBinding.
        val binding = fragment.binding as FragmentCollectBinding
        when (mode) {
            1 -> {
                binding.refreshLayout.finishRefresh()
                // Only a non-null catalog with a non-empty list hides the empty view and returns
                // early. A null catalog or an empty or null list falls through, records a count of
                // 0 and shows the empty view. A list of 3 comics records 3.
                if (catalog != null) {
                    // The list is submitted before the emptiness check, so an empty list is still
                    // handed to the recycler view.
                    binding.collectRecyclerView.submitItems(catalog.list)
                    val items = catalog.list
                    if (!items.isNullOrEmpty()) {
                        AppConfigHolder.collectCount.recordCount(catalog.list.size)
                        // Recomputed from the adapter's new items so that the select-all icon set
                        // just below matches them.
                        fragment.isAllChecked = fragment.collectAdapter.allChecked()
                        // These listeners are set only when the list has items, so an empty result
                        // leaves the select-all and delete controls as they were.
                        binding.selectAllLayout.setOnClickListener(ActivityClickListener(5, fragment))
                        binding.vMarkDelete.setOnClickListener(DebouncedClickListener(6, fragment))
                        binding.ivSelectAll.setImageResource(
                            if (fragment.isAllChecked) R.mipmap.icon_comic_blue_checked
                            else R.mipmap.icon_comic_white_unchecked
                        )
                        binding.emptyView.visibility = View.GONE
                        return
                    }
                }
                AppConfigHolder.collectCount.recordCount(0)
                binding.emptyView.visibility = View.VISIBLE
            }

            // Load-more only ends the footer and refreshes the items. It never touches the empty
            // view or the recorded count, and a null catalog changes nothing.
            2 -> {
                binding.refreshLayout.finishLoadMore()
                if (catalog != null) {
                    binding.collectRecyclerView.refreshItems(catalog.list)
                }
            }
        }
    }

    /**
     * The expected type of p1 depends on mode. A mismatched argument throws ClassCastException at
     * the cast.
     */
    override fun invoke(p1: Any?): Unit {
        when (this.mode) {
            0 -> {
                // This is the row binder that CollectSetup mode 0 registers for
                // item_comic_with_check.
                val holder = p1 as BindingHolder
                val comic = holder.model as Comic
                val binding = holder.getBinding<ItemComicWithCheckBinding>()
                binding.titleText.setText(comic.title)
                val imageLoader = ImageLoaders.imageLoader(binding.ivCover.context)
                // The same drawable serves as placeholder and error image, so a failed load looks
                // like a pending one.
                val request = ImageRequestBuilder(binding.ivCover.context)
                request.data = comic.vThumb
                request.target(binding.ivCover)
                request.placeholder(R.mipmap.icon_placeholder_ver_mid)
                request.error(R.mipmap.icon_placeholder_ver_mid)
                request.crossfade()
                imageLoader.enqueue(request.build())
                // The free badge shows only when the comic, the app config and the user all report
                // 1. A null config or user compares as null != 1 and hides it. For example, comic
                // 1, config 1 and user null gives GONE.
                binding.freeGroup.visibility =
                    if (comic.isWaitingAreaFree != 1 || AppConfigHolder.config?.waitingAreaFree != 1 || AppConfigHolder.user?.waitingAreaFree != 1) View.GONE
                    else View.VISIBLE
                // The checkbox is hidden outside edit mode, but its image is still set from
                // comic.checked, so it is correct as soon as edit mode turns on.
                binding.checkStatusView.visibility =
                    if (!fragment.isEditMode) View.GONE else View.VISIBLE
                binding.checkStatusView.setImageResource(
                    if (comic.checked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
                )
            }

            1 -> {
                renderDetailList(p1 as CatalogDetail?)
            }

            2 -> {
                renderDetailList(p1 as CatalogDetail?)
            }

            3 -> {
                // A null list skips finishLoadMore as well as the submit.
                val items = p1 as List<*>?
                if (items != null) {
                    val binding = fragment.binding as FragmentCollectBinding
                    // the liked comics are what a pull up (CollectRefreshListener) loads: it ends here
                    binding.refreshLayout.finishLoadMore()
                    binding.collectRecommendRecyclerView.submitItems(items)
                }
            }

            else -> {
                // Any mode above 3 lands here and must get a Boolean. false does nothing.
                val deleted = p1 as Boolean
                if (deleted) {
                    EventBus.getDefault().post(BaseEvent(1027, true))
                    val binding = fragment.binding as FragmentCollectBinding
                    binding.deleteLayout.visibility = View.GONE
                    fragment.collectAdapter.reverseCheckState()
                    fragment.isAllChecked = false
                    // The flags are cleared before reload(), so rows bound from the reloaded data
                    // see isEditMode false and hide their checkboxes.
                    fragment.isEditMode = false
                    fragment.getViewModel().reload()
                }
            }
        }
    }
}
