package action

import app.comic.read.ReadControlsPanel
import app.comic.read.ScrollPageListener
import com.dratedor.oversea.comic.ui.read.ReadActivity

/** Runs once the reader's controller is laid out: sets up its panel (bars hidden) and hides the bars while the pages scroll. */
class ReadRunnable(val activity: ReadActivity) : Runnable {
    override fun run() {
        val panel = ReadControlsPanel(activity, activity.binding.includeReadController)
        activity.binding.readView.addOnScrollListener(ScrollPageListener(panel, activity))
    }
}
