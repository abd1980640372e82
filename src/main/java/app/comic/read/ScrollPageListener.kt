package app.comic.read

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratedor.oversea.comic.ui.read.ReadActivity

/** Hides the read bars on scroll and reports the first visible item once scrolling stops. */
class ScrollPageListener(
    val pageController: ReadControlsPanel,
    val activity: ReadActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        pageController.hideReadBars()
        if (newState == 0) {
            val lm = activity.binding.readView.layoutManager
            ReadActivity.updateContent(activity, (lm as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }
}
