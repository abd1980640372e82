package app.gold

import app.ui.binding.GoldActivityBinding
import com.drake.statelayout.StateLayout
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import extensions.ViewUtils

/**
 * Collects the product list of the pay view model.
 *
 * Each emission fills the gold item list, finishes the refresh and shows the content state.
 */
suspend fun loadGoldItems(activity: GoldActivity) {
    val items = activity.payViewModel.payListChannel
    ViewUtils.collectFlow(items) {
        ViewUtils.setModels((activity.binding as GoldActivityBinding).rvGoldPoyItemList, it)
        (activity.binding as GoldActivityBinding).refreshLayout.t()
        (activity.binding as GoldActivityBinding).stateLayoutGold.showContent()
    }
}
