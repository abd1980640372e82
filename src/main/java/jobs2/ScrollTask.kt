package jobs2

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dratedor.oversea.comic.R

/**
 * Posted on the home tab's pager: [kind] 5 moves the home tab ([fragment]) to its Update page
 * (the "home_update" push action).
 */
class ScrollTask(val kind: Int, val fragment: Fragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<ViewPager2>(R.id.view_pager)?.setCurrentItem(1, false)
    }
}
