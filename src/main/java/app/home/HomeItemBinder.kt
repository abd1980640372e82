/*
 * Serves two roles, chosen by viewType. With 0 it receives the whole home list: it stops the
 * pull-to-refresh, installs the list as the page models and switches the state layout between
 * error and content. With any other value it receives a BRV view holder and binds it according to
 * its model's type. Each section binding configures a nested RecyclerView in the same order: an
 * item binder from HomeComicBinders, fast-click handlers keyed by a root view id, then the
 * section's list. Click handlers receive the fragment plus a number, and each section passes its
 * own number.
 */
package app.home

import adapter.HomeBannerAdapter
import app.util.ActionLambda
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemBottomTipsBinding
import com.dratedor.oversea.comic.databinding.ItemHomeBannerBinding
import com.dratedor.oversea.comic.databinding.ItemHomeButtonBinding
import com.dratedor.oversea.comic.databinding.ItemHomeCatalogBinding
import com.dratedor.oversea.comic.databinding.ItemHomeNotificationBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRankHorizontalBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRankVerticalBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendGridBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendHorizontalBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendVerticalBinding
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendVerticalCenterImageBinding
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.dratedor.oversea.comic.model.adapter.home.TypeCatalog
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeHomeBanner
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeNotification
import com.dratedor.oversea.comic.model.adapter.home.TypeRankHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft
import config.AppConfigHolder
import lambda.SeeMoreLambda
import listener.SeeMoreClick
import app.home.HomeComicBinders as ComicItemBinder
import app.injection.onBind
import util.AppUtils as DimenUtils

/**
 * viewType 0 receives the home list and fills the page; any other viewType binds one home item.
 */
class HomeItemBinder(val fragment: PopularFragment, val viewType: Int) :
    ((Any?) -> Unit) {

    override fun invoke(value: Any?) {
        if (viewType == 0) {
            // This is an unchecked cast, so a null list passes through and selects the error state
            // below.
            val list = value as List<Any?>?
            fragment.binding!!.srlRefresh.finishRefresh()
            // Models are assigned even when the list is null, before the state layout is switched.
            fragment.binding!!.rv.models = list
            val config = AppConfigHolder.user
            // The notification item is updated only when a user config exists, its popupType is 1
            // and showHomePopup is set. For example, popupType 2 skips the update.
            if (config != null && config.popupType == 1 && AppConfigHolder.showHomePopup) {
                fragment.updateNotificationItem(true)
            }
            // Only null shows the error state; an empty list still shows content.
            if (list == null) {
                fragment.binding!!.srlStateLayout.showError()
            } else {
                fragment.binding!!.srlStateLayout.showContent()
            }
            return
        }
        // Any viewType other than 0 expects a view holder here; any other argument type throws
        // ClassCastException.
        val bh = value as BindingAdapter.BindingViewHolder
        // Null models, and models matching no branch, are left unbound.
        when (val model = bh.getModel<Any?>()) {
            is TypeHomeBanner -> {
                val binding = bh.getBinding<ItemHomeBannerBinding>()
                val banner = binding.banner
                // Registering with the fragment lifecycle ties the banner to that lifecycle.
                banner.registerLifecycleObserver(fragment.lifecycle)
                // toInt drops any fraction of the returned value, so for example 16.5 becomes 16.
                val sliderWidth: Int = DimenUtils.dp(6).toInt()
                banner.setIndicatorSliderWidth(sliderWidth)
                val indicatorMarginX: Int = DimenUtils.dp(22).toInt()
                val indicatorMarginY: Int = DimenUtils.dp(21).toInt()
                banner.setIndicatorMargin(indicatorMarginX, indicatorMarginY)
                val sliderGap: Int = DimenUtils.dp(5).toInt()
                banner.setIndicatorSliderGap(sliderGap)
                // A new adapter is created on every bind, so a recycled holder gets a fresh
                // adapter each time.
                val adapter = HomeBannerAdapter()
                banner.setAdapter(adapter)
                // Page clicks go to ActionLambda with code 22, which receives both this binding
                // and the fragment.
                banner.setOnPageClickListener(ActionLambda(22, binding, fragment))
                // Data is pushed last, once the indicator, adapter and click listener are in
                // place.
                banner.refreshData(model.list)
            }

            is TypeButton -> {
                val binding = bh.getBinding<ItemHomeButtonBinding>()
                // The item binder is registered before models are assigned, so the rows bind with
                // it from the start.
                binding.rv.bindingAdapter.onBind(ButtonItemBinder)
                binding.rv.bindingAdapter.onFastClick(R.id.item_home_button_root, block = HomeClickHandler(fragment, 2))
                binding.rv.models = model.list
            }

            is TypeNotification -> {
                val binding = bh.getBinding<ItemHomeNotificationBinding>()
                // Setting the text view as selected is the standard requirement for a TextView
                // with marquee ellipsizing to scroll; without it, the text stays still.
                binding.notificationText.isSelected = true
            }

            is TypeGrid -> {
                val binding = bh.getBinding<ItemHomeRecommendGridBinding>()
                val data = model
                binding.titleText.text = data.title
                // The more link gets the whole section model and the number 0; vertical-left uses
                // 1 and vertical-center uses 2 with the same listener.
                binding.moreText.setOnClickListener(HomeItemClickListener(fragment, data, 0))
                // The column count comes from the model; for example, column 3 lays items out
                // three per row.
                binding.rv.grid(data.column)
                binding.rv.bindingAdapter.onBind(ComicItemBinder.GRID)
                binding.rv.bindingAdapter.onFastClick(R.id.item_recommend_root, block = HomeClickHandler(fragment, 3))
                binding.rv.models = data.list
            }

            is TypeHorizontal -> {
                val binding = bh.getBinding<ItemHomeRecommendHorizontalBinding>()
                val data = model
                binding.titleText.text = data.title
                val rv = binding.rv
                rv.bindingAdapter.onBind(ComicItemBinder.HORIZONTAL)
                rv.bindingAdapter.onFastClick(R.id.item_recommend_type2_root, block = HomeClickHandler(fragment, 4))
                // Besides item clicks, clicks on see_more_root inside this list go to
                // SeeMoreLambda with code 6 and this section's model.
                rv.bindingAdapter.onFastClick(R.id.see_more_root, block = SeeMoreLambda(6, fragment, data))
                rv.bindingAdapter.models = data.list
            }

            is TypeVerticalLeft -> {
                val binding = bh.getBinding<ItemHomeRecommendVerticalBinding>()
                val data = model
                binding.titleText.text = data.title
                binding.moreText.setOnClickListener(HomeItemClickListener(fragment, data, 1))
                val rv = binding.rv
                rv.bindingAdapter.onBind(ComicItemBinder.VERTICAL_LEFT)
                rv.bindingAdapter.onFastClick(R.id.item_recommend_root, block = HomeClickHandler(fragment, 5))
                rv.bindingAdapter.models = data.list
            }

            is TypeCatalog -> {
                val binding = bh.getBinding<ItemHomeCatalogBinding>()
                val data = model
                // Catalog sections take their heading from name rather than title.
                binding.titleText.text = data.name
                val rv = binding.rv
                rv.bindingAdapter.onBind(ComicItemBinder.CATALOG)
                rv.bindingAdapter.onFastClick(R.id.item_home_catalog_root, block = HomeClickHandler(fragment, 6))
                rv.bindingAdapter.models = data.list
            }

            is TypeRankVertical -> {
                val binding = bh.getBinding<ItemHomeRankVerticalBinding>()
                val data = model
                binding.titleText.text = data.title
                // Here the more link goes to SeeMoreClick with code 3 and carries no section
                // model, unlike the grid and vertical sections.
                binding.moreText.setOnClickListener(SeeMoreClick(3, fragment))
                val rv = binding.rv
                rv.bindingAdapter.onBind(ComicItemBinder.RANK_VERTICAL)
                rv.bindingAdapter.onFastClick(R.id.item_rank_horizontal_root, block = HomeClickHandler(fragment, 7))
                rv.bindingAdapter.models = data.list
            }

            is TypeRankHorizontal -> {
                val binding = bh.getBinding<ItemHomeRankHorizontalBinding>()
                val data = model
                binding.let {
                    it.titleText.text = data.title
                    val rv = it.rv
                    rv.bindingAdapter.onBind(ComicItemBinder.RANK_HORIZONTAL)
                    rv.bindingAdapter.onFastClick(R.id.item_rank_vertical_root, block = HomeClickHandler(fragment, 8))
                    // This section registers two handlers: code 8 for item roots and code 9 for
                    // the see-more root inside the same list.
                    rv.bindingAdapter.onFastClick(R.id.rank_see_more_root, block = HomeClickHandler(fragment, 9))
                    rv.bindingAdapter.models = data.list
                }
            }

            is TypeVerticalCenter -> {
                val binding = bh.getBinding<ItemHomeRecommendVerticalCenterImageBinding>()
                val data = model
                binding.let {
                    it.titleText.text = data.title
                    it.moreText.setOnClickListener(HomeItemClickListener(fragment, data, 2))
                    val rv = it.rv
                    rv.bindingAdapter.onBind(ComicItemBinder.VERTICAL_CENTER)
                    // Grid, vertical-left and this section all use item_recommend_root, so only
                    // the handler code (3, 5 or 1) tells their item clicks apart.
                    rv.bindingAdapter.onFastClick(R.id.item_recommend_root, block = HomeClickHandler(fragment, 1))
                    rv.bindingAdapter.models = data.list
                }
            }

            is String -> {
                // A plain String model is the bottom tips row; its text is read from the holder's
                // model again as a CharSequence.
                val binding = bh.getBinding<ItemBottomTipsBinding>()
                binding.tips.text = bh.getModel<CharSequence>()
            }
        }
    }
}
