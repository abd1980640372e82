package ua

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dratedor.oversea.comic.R
import resource.ResourceUtils

/**
 * Names the tabs of a ViewPager2 page set: [kind] 18 is the home tab's pages (Popular, Update),
 * 19 the shelf's pages (History, Collect).
 */
class TabConfigurator(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titles = if (kind == 18) {
            intArrayOf(R.string.app_comic_tab_popular, R.string.app_comic_tab_update)
        } else {
            intArrayOf(R.string.app_comic_tab_history, R.string.app_comic_tab_collect)
        }
        tab.text = ResourceUtils.getString(titles[position])
    }
}
