/*
 * Turns the view model's comics list into screen state and binds each wait-free section. invoke
 * receives each emission: it stops the refresh spinner, then shows either the empty state or the
 * new models. onBindHolder is called per list item and fills a banner, grid or horizontal row from
 * its model, wiring taps to the comic detail screen.
 */
package app.home.waitfree

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemWaitFreeBannerBinding
import com.dratedor.oversea.comic.databinding.ItemWaitFreeGridBinding
import com.dratedor.oversea.comic.databinding.ItemWaitFreeHorizontalBinding
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.waitfree.TypeBanner
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.youth.banner.transformer.DepthPageTransformer
import app.injection.ComicItemBinder
import app.injection.onBind

/**
 * 限免列表：数据更新与各模块条目绑定
 */
class WaitFreeUpdateBlock(
    private val fragment: WaitFreeFragment,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // A non-list emission throws ClassCastException; null is allowed and handled like an empty
        // list.
        val one = data as List<*>?
        val binding = fragment.binding!!
        // Called before the empty check so the pull-to-refresh spinner stops whatever the result.
        binding.refreshLayout.finishRefresh()
        if (one.isNullOrEmpty()) {
            // The previous models are not cleared here.
            binding.stateLayout.showEmpty()
        } else {
            binding.rvWaitFree.models = one
            binding.stateLayout.showContent()
        }
    }

    fun onBindHolder(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Any>()
        when (model) {
            is TypeBanner -> {
                val itemBinder = model.bannerList
                val binding = holder.getBinding<ItemWaitFreeBannerBinding>()
                // An empty banner list leaves the text and banner from any earlier bind as they
                // were.
                if (itemBinder.isNotEmpty()) {
                    binding.name.text = itemBinder.first().title
                    binding.desc.text = itemBinder.first().desc
                    // Read before setAdapter, which makes the adapter non-null, so the lifecycle
                    // observer is added only on the banner's first bind and not on every rebind.
                    val firstBind = binding.banner.adapter == null
                    binding.banner.setAdapter(BannerImageAdapter(itemBinder))
                        .setBannerGalleryEffect(0, 32, 0, 1F)
                        .addPageTransformer(DepthPageTransformer())
                        .addOnPageChangeListener(BannerPageChangeListener(binding, itemBinder))
                        .setOnBannerListener(BannerRefreshListener(fragment))
                    if (firstBind) {
                        binding.banner.addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                    }
                }
            }
            is WaitTypeGrid -> {
                val binding = holder.getBinding<ItemWaitFreeGridBinding>()

                binding.moduleName.text = model.title
                val recyclerView = binding.rv
                recyclerView.grid(model.column)
                recyclerView.bindingAdapter.onBind(ComicItemBinder.waitFreeGridBinder)
                // Inside the click block getModel returns the tapped grid item's Recommend, whose
                // bookId goes to the detail screen as a string.
                recyclerView.bindingAdapter.onClick(R.id.item_wait_free_grid_root) {
                    val recommend = getModel<Recommend>()
                    val intent = Intent(fragment.requireContext(), WaitFreeComicDetailActivity::class.java)
                    intent.putExtra("comicId", recommend.bookId.toString())
                    fragment.startActivity(intent)
                }
                // Models are assigned after onBind and onClick are set, so the new items bind
                // through them.
                recyclerView.models = model.list
            }
            is WaitTypeHorizontal -> {
                val binding = holder.getBinding<ItemWaitFreeHorizontalBinding>()
                binding.moduleNameText.text = model.title
                val recyclerView = binding.rv
                recyclerView.bindingAdapter.onBind(ComicItemBinder.waitFreeHorBinder)
                // Same detail navigation as the grid, keyed to the horizontal item's root view.
                recyclerView.bindingAdapter.onClick(R.id.item_wait_free_hor_root) {
                    val recommend = getModel<Recommend>()
                    val intent = Intent(fragment.requireContext(), WaitFreeComicDetailActivity::class.java)
                    intent.putExtra("comicId", recommend.bookId.toString())
                    fragment.startActivity(intent)
                }
                recyclerView.models = model.list
            }

        }
    }
}
