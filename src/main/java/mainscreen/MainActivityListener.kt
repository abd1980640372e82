package mainscreen

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.dratedor.oversea.comic.ui.home.MainActivity

/** The main screen's bottom tabs: selecting (or selecting again) a tab shows its page. */
class MainActivityListener(val activity: MainActivity) : NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.switchTab(item.itemId)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        activity.switchTab(item.itemId)
    }
}
