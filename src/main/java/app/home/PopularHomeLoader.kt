package app.home

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.PopularType
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.dratedor.oversea.comic.model.adapter.home.TypeCatalog
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeHomeBanner
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft
import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel
import resource.ResourceUtils
import app.core.AppConfigHolder

/**
 * PopularHomeLoader
 * Builds the home page item list from the data of [PopularViewModel]'s repository
 */
class PopularHomeLoader(
    private val popularViewModel: PopularViewModel
) {
    /**
     * Execute full data loading and assemble list items
     * @return Assembled data list
     */
    suspend fun load(): MutableList<Any> {
        val repo = popularViewModel.repository
        val d = mutableListOf<Any>()

        // 1. Load Banner
        var resPopular = repo.fetchPopular(popularViewModel.initialPage)

        resPopular?.let {
            val list = it.banner
            d.add(TypeHomeBanner(list))
        }

        // 2. Build Button Header (Category/Rank/VIP)
        val buttons = ArrayList<TypeButton.Button>()
        buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_home_button_catalog), R.mipmap.icon_home_button_catalog))
        buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_home_button_rank), R.mipmap.icon_home_button_rank))
        buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_home_button_vip), R.mipmap.icon_home_button_vip))
        // Insert gold coin entry between VIP and Task button
        // When waitingAreaFree is enabled globally AND for the user, show the wait-free label instead of the gold label
        val waitingAreaConfigEnabled = AppConfigHolder.config?.waitingAreaFree == 1
        val waitingAreaUserEnabled = AppConfigHolder.user?.waitingAreaFree == 1
        if (waitingAreaConfigEnabled && waitingAreaUserEnabled) {
            buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.bottom_label_wait_free), R.mipmap.icon_home_button_gold))
        } else {
            buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_home_button_gold), R.mipmap.icon_home_button_gold))
        }

        // Show the Task Center button only when taskCenterSwitch is 1 in the runtime config.
        val taskCenterAllowed = AppConfigHolder.config?.taskCenterSwitch == 1

        if (taskCenterAllowed) {
            buttons.add(TypeButton.Button(ResourceUtils.getString(R.string.app_comic_home_button_task), R.mipmap.icon_home_button_task))
        }

        d.add(TypeButton(buttons))

        // 3. First three hot lists

        val hotList = mutableListOf<PopularType>()
        if (resPopular != null) {
            hotList.addAll(resPopular.hotList)
            val maxHot = 3 // Only indices 0-2 are placed here

            for (i in 0 until hotList.size) {
                if (i == maxHot) break // Stop before processing index >= 3

                val hot = hotList[i]
                when (i) {
                    0 -> d.add(TypeGrid(hot.id, hot.title, hot.styleType, hot.list))
                    1 -> d.add(TypeHorizontal(hot.id, hot.title, hot.list))
                    2 -> d.add(TypeVerticalLeft(hot.id, hot.title, hot.list))
                }
            }
        }

        // 4. Build Category Section
        val resCatalog = repo.fetchCatalogs()
        val colors = listOf(
            R.mipmap.icon_home_bg_catalog_blue,
            R.mipmap.icon_home_bg_catalog_green,
            R.mipmap.icon_home_bg_catalog_purple,
            R.mipmap.icon_home_bg_catalog_orange,
            R.mipmap.icon_home_bg_catalog_yellow,
            R.mipmap.icon_home_bg_catalog_pink
        )

        val catalogs = ArrayList<Catalog>()
        catalogs.add(Catalog(0, ResourceUtils.getString(R.string.app_comic_screen_all), background = R.mipmap.icon_home_bg_catalog_pink))

        resCatalog?.let {
            it.indices.forEach { i ->
                val catalog = it[i]
                catalog.background = colors[if (i > 5) i % 6 else i]
                catalogs.add(catalog)
            }
        }

        val title = ResourceUtils.getString(R.string.bottom_label_catalog)
        d.add(TypeCatalog(title, catalogs))

        // 5. Load Rank Items (Need rank ID list first)

        val resRank = repo.fetchRankTypes()

        // 5.1 Load each rank's items
        resRank?.let {
            for (i in it.indices) {
                val id = it[i].id
                val items = repo.fetchRankList(id)

                // Alternate Vertical and Horizontal styles by index
                if (i % 2 == 0) {
                    val limit = if (items.isNullOrEmpty()) {
                        mutableListOf<Recommend>()
                    } else if (items.size > 3) {
                        items.subList(0, 3)
                    } else {
                        items
                    }
                    d.add(TypeRankVertical(id, it[i].title, it[i].icon, it[i].image, limit))
                } else {
                    val limit = if (items.isNullOrEmpty()) {
                        mutableListOf<Recommend>()
                    } else if (items.size > 8) {
                        items.subList(0, 8)
                    } else {
                        items
                    }
                    d.add(TypeRankHorizontal(id, it[i].title, it[i].icon, it[i].image, limit))
                }
            }
        }

        // Continue processing remaining Hot Lists (index >= 3)
        if (hotList.size > 3) {
            for (i in 3..hotList.lastIndex) {
                val hot = hotList[i]
                when (i % 4) {
                    0 -> d.add(TypeGrid(hot.id, hot.title, hot.styleType, hot.list))
                    1 -> d.add(TypeHorizontal(hot.id, hot.title, hot.list))
                    2 -> d.add(TypeVerticalLeft(hot.id, hot.title, hot.list))
                    3 -> d.add(TypeVerticalCenter(hot.id, hot.title, hot.list))
                }
            }
        }

        // Return assembled data list
        return d
    }
}
