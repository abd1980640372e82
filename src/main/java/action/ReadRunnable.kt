package action

import app.comic.read.FollowToggleHandler
import app.comic.read.ReadControlsPanel
import app.comic.read.ScrollPageListener
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * Runs once the reader's controller is laid out: sets up its panel (bars hidden), its collect button
 * (follows or unfollows the comic, then [FollowToggleHandler] shows the new state) and hides the bars
 * while the pages scroll.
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
        activity.binding.readView.addOnScrollListener(ScrollPageListener(panel, activity))
    }
}
