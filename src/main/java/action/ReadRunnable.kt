package action

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.comic.read.FollowToggleHandler
import app.comic.read.ReadControlsPanel
import app.comic.read.ScrollPageListener
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * Runs once the reader's controller is laid out: sets up its panel (bars hidden), its collect button
 * (follows or unfollows the comic, then [FollowToggleHandler] shows the new state), the catalogue and
 * previous/next chapter buttons, shows or hides the bars on a tap on a page and hides them while the pages scroll.
 */
class ReadRunnable(val activity: ReadActivity) : Runnable {
    override fun run() {
        val panel = ReadControlsPanel(activity, activity.binding.includeReadController)
        panel.onCollectClick = {
            val comicId = activity.comicId
            val followed = activity.comic?.isFollow == 1
            if (comicId != null) activity.getReadViewModel().launchRequest({
                if (followed) RetrofitClient.apiService.unFollow(comicId).apiData() else RetrofitClient.apiService.follow(comicId).apiData()
            }, { FollowToggleHandler(activity)(!followed) })
        }
        panel.onCatalogClick = { activity.catalogDialog?.show() }
        panel.onPreviousClick = { activity.openChapter(activity.getPreviousChapter(), true) }
        panel.onNextClick = { activity.openChapter(activity.getNextChapter(), true) }
        val taps = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (activity.isReadingEnabled) panel.hideReadBars() else panel.showReadBars()
                return true
            }
        })
        activity.binding.readView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                taps.onTouchEvent(e)
                return false
            }
        })
        activity.binding.readView.addOnScrollListener(ScrollPageListener(panel, activity))
    }
}
