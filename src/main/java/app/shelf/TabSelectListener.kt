package app.shelf

import android.view.View
import com.google.android.material.tabs.TabLayout
import ga.TabSelectedListener

/**
 * The shelf's tabs: the selected title in bold ([TabSelectedListener]), [ShelfFragment.currentTab]
 * follows the selection (2 history, 1 collect, as [VisibilityObserver] reads it) and the edit button shows only while that page has items.
 */
internal class TabSelectListener(kind: Int, private val owner: ShelfFragment) :
    TabLayout.OnTabSelectedListener by TabSelectedListener(kind, owner) {

    init {
        // the page shown when the listener is added (the shelf opens on history) has been selected already
        owner.currentTab = if (owner.binding.tabLayout.selectedTabPosition == 0) 2 else 1
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        TabSelectedListener(2, owner).onTabSelected(tab)
        owner.currentTab = if (tab.position == 0) 2 else 1
        val count = if (tab.position == 0) owner.historyCount else owner.collectCount
        owner.binding.shelfEdit.visibility = if (count <= 0) View.GONE else View.VISIBLE
    }
}
