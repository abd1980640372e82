/*
 * Packs several home-page callbacks into one two-argument function and picks the behaviour from
 * the type number fixed at construction. Type 0 handles a coupon countdown. Any type outside 0..9
 * sets up the item layouts and binders of the home RecyclerView. Types 1 to 9 treat the arguments
 * as a bound row and its position, then open a screen for that row. handleClick reads the clicked
 * row's item or adapter position, may update AppConfigHolder.selectedCatalogId, and starts an
 * activity from the owning PopularFragment with a "from" extra of "homePage".
 */
package app.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.comic.home.homeSectionBinder
import app.injection.LayoutSelector
import config.AppConfigHolder
import app.base.BaseEvent
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.Recommend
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
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Modifier
import recycler.BindingHolder
import recycler.RecyclerSetupScope
import recycler.concreteTypes
import recycler.interfaceTypes
import recycler.item
import app.timer.CouponCountDownTimer
import analytics.EventTracker
import listener.SeeMoreClick

class HomeClickHandler(
    private val fragment: PopularFragment,
    private val type: Int
) : Function2<Any, Any, Unit> {

    /**
     * Arguments arrive untyped, and each branch casts them to what its type expects, so a
     * mismatched pairing fails with ClassCastException.
     */
    override fun invoke(param1: Any, param2: Any) {
        return when (type) {
            0 -> {
                // Clearing the fragment's coupon is the only state change for this callback.
                val timer = param1 as CouponCountDownTimer
                val duration = (param2 as Number).toLong()
                fragment.coupon = null
                Unit
            }

            // Checked before the numbered branches, so any type below 0 or above 9 sets up the
            // list instead of handling a click; for example, type 10 lands here.
            !in 0..9 -> {
                val setup = param1 as RecyclerSetupScope
                val recyclerView = param2 as RecyclerView

                // Each item class is registered in interfaceTypes or concreteTypes, depending on
                // whether its Java class is an interface, and is mapped to its row layout.
                if (Modifier.isInterface(TypeHomeBanner::class.java.modifiers)){
                    setup.interfaceTypes[TypeHomeBanner::class] = ConstantIntProvider(R.layout.item_home_banner, 8)
                }else{
                    setup.concreteTypes[TypeHomeBanner::class] = ConstantIntProvider(R.layout.item_home_banner, 12)
                }
                if (Modifier.isInterface(TypeButton::class.java.modifiers)){
                    setup.interfaceTypes[TypeButton::class] = ConstantIntProvider(R.layout.item_home_button, 13)
                }else{
                    setup.concreteTypes[TypeButton::class] = ConstantIntProvider(R.layout.item_home_button, 14)
                }
                if (Modifier.isInterface(TypeNotification::class.java.modifiers)){
                    setup.interfaceTypes[TypeNotification::class] = ConstantIntProvider(R.layout.item_home_notification, 15)
                }else{
                    setup.concreteTypes[TypeNotification::class] = ConstantIntProvider(R.layout.item_home_notification, 16)
                }
                if (Modifier.isInterface(TypeGrid::class.java.modifiers)){
                    setup.interfaceTypes[TypeGrid::class] = ConstantIntProvider(R.layout.item_home_recommend_grid, 17)
                }else{
                    setup.concreteTypes[TypeGrid::class] = ConstantIntProvider(R.layout.item_home_recommend_grid, 18)
                }
                if (Modifier.isInterface(TypeHorizontal::class.java.modifiers)){
                    setup.interfaceTypes[TypeHorizontal::class] = ConstantIntProvider(R.layout.item_home_recommend_horizontal, 19)
                }else{
                    // The horizontal recommend row uses LayoutSelector instead of
                    // ConstantIntProvider when it is a concrete class; the vertical-left row does
                    // so only when it is an interface.
                    setup.concreteTypes[TypeHorizontal::class] = LayoutSelector(R.layout.item_home_recommend_horizontal, 28)
                }
                if (Modifier.isInterface(TypeVerticalLeft::class.java.modifiers)){
                    setup.interfaceTypes[TypeVerticalLeft::class] = LayoutSelector(R.layout.item_home_recommend_vertical, 29)
                }else{
                    setup.concreteTypes[TypeVerticalLeft::class] = ConstantIntProvider(R.layout.item_home_recommend_vertical, 0)
                }
                if (Modifier.isInterface(TypeCatalog::class.java.modifiers)){
                    setup.interfaceTypes[TypeCatalog::class] = ConstantIntProvider(R.layout.item_home_catalog, 1)
                }else{
                    setup.concreteTypes[TypeCatalog::class] = ConstantIntProvider(R.layout.item_home_catalog, 2)
                }
                if (Modifier.isInterface(TypeRankVertical::class.java.modifiers)){
                    setup.interfaceTypes[TypeRankVertical::class] = ConstantIntProvider(R.layout.item_home_rank_vertical, 3)
                }else{
                    setup.concreteTypes[TypeRankVertical::class] = ConstantIntProvider(R.layout.item_home_rank_vertical, 4)
                }
                if (Modifier.isInterface(TypeRankHorizontal::class.java.modifiers)){
                    setup.interfaceTypes[TypeRankHorizontal::class] = ConstantIntProvider(R.layout.item_home_rank_horizontal, 5)
                }else{
                    setup.concreteTypes[TypeRankHorizontal::class] = ConstantIntProvider(R.layout.item_home_rank_horizontal, 6)
                }
                if (Modifier.isInterface(TypeVerticalCenter::class.java.modifiers)){
                    setup.interfaceTypes[TypeVerticalCenter::class] = ConstantIntProvider(R.layout.item_home_recommend_vertical_center_image, 7)
                }else{
                    setup.concreteTypes[TypeVerticalCenter::class] = ConstantIntProvider(R.layout.item_home_recommend_vertical_center_image, 9)
                }

                // java.lang.String is a final class and never an interface, so this always takes
                // the concreteTypes branch with item_bottom_tips and 11.
                if (Modifier.isInterface(String::class.java.modifiers)){
                    setup.interfaceTypes[String::class] = ConstantIntProvider(R.layout.item_bottom_tips, 10)
                }else{
                    setup.concreteTypes[String::class] = ConstantIntProvider(R.layout.item_bottom_tips, 11)
                }
                // Creation uses the shared homeSectionBinder, while binding is handed, for each
                // holder, to a new HomeItemBinder built with this fragment and the argument 1.
                setup.onCreate(homeSectionBinder)
                setup.onBind { HomeItemBinder(fragment, 1)(this) }
                Unit
            }

            // Types 2 through 9 all pass the holder and position to handleClick, which branches on
            // type again.
            2 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            3 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            4 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            5 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            6 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            7 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            8 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            9 -> {
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }

            else -> {
                // Only type 1 reaches here, since type 0 and every value outside 0..9 are matched
                // above.
                handleClick(param1 as BindingHolder, (param2 as Number).toInt())
            }
        }
    }

    /**
     * Chooses the target from the handler's type and, for the button row, from the holder's
     * absoluteAdapterPosition; the branches that build an intent here all add the "from" extra
     * before starting it.
     */
    private fun handleClick(holder: BindingHolder, position: Int) {
        when (type) {
            // Recommendation rows open the reader for the bound Recommend item through
            // PopularFragment.navigateToRead.
            1, 3, 4, 5, 7, 8 -> {
                PopularFragment.navigateToRead(fragment, holder.item() as Recommend)
            }

            6 -> {
                // The catalog id is stored in AppConfigHolder before CatalogActivity starts.
                AppConfigHolder.selectedCatalogId.update((holder.item() as Catalog).id)
                val intent = Intent(fragment.requireActivity(), CatalogActivity::class.java)
                intent.putExtra("from", "homePage")
                fragment.startActivity(intent)
            }

            2 -> {
                // In the button row the adapter position picks the screen: for example, position 1
                // opens RankingActivity and position 2 opens VipActivity. Any position above 4, or
                // a negative one, returns without starting anything.
                val intent = when (holder.absoluteAdapterPosition) {
                    0 -> {
                        // Clears any previously selected catalog id before opening
                        // CatalogActivity, unlike the catalog row, which sets one.
                        AppConfigHolder.selectedCatalogId.update(null)
                        Intent(fragment.requireActivity(), CatalogActivity::class.java)
                    }

                    1 -> Intent(fragment.requireActivity(), RankingActivity::class.java)
                    2 -> Intent(fragment.requireActivity(), VipActivity::class.java)
                    3 -> {
                        val config = AppConfigHolder.config
                        // Only when both the config and the user have waitingAreaFree equal to 1
                        // does this post event 1029 and return instead of opening GoldActivity; if
                        // either is null or not 1, it falls through to GoldActivity.
                        if (config != null && config.waitingAreaFree == 1) {
                            val config = AppConfigHolder.user
                            if (config != null){
                                if (config.waitingAreaFree == 1){
                                    EventBus.getDefault().post(BaseEvent(1029,""))
                                    return
                                }
                            }
                        }
                        Intent(fragment.requireActivity(), GoldActivity::class.java)
                    }

                    4 -> {
                        // The task click is tracked under the taskClick key each time position 4
                        // is tapped, before the intent is returned.
                        EventTracker.trackTabPageClick(
                            fragment.requireContext(),
                            mapOf("taskClick" to "clickSuccess")
                        )
                        Intent(fragment.requireActivity(), TaskCenterActivity::class.java)
                    }

                    else -> {
                        return
                    }
                }
                // Reached only when an intent was chosen above; the early returns skip both the
                // extra and the start.
                intent.putExtra("from", "homePage")
                fragment.startActivity(intent)
            }

            else -> {
                // Type 9 falls here and opens the ranking list with the rank type that
                // SeeMoreClick derives from the fragment and the row's itemView.
                val intent = Intent(fragment.requireActivity(), RankingActivity::class.java)
                intent.putExtra("from", "homePage")
                intent.putExtra("typeId", SeeMoreClick.rankTypeOf(fragment, holder.itemView))
                fragment.startActivity(intent)
            }
        }
    }
}
