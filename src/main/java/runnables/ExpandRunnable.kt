package runnables

import android.view.View
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity

/** Posted after the wait-free detail's description is set: shows the expand arrow only when the text needs more than its folded lines. */
class ExpandRunnable(private val kind: Int, private val activity: WaitFreeComicDetailActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        val layout = binding.tvDescribe.layout ?: return
        val lines = layout.lineCount
        val folds = lines > binding.tvDescribe.collapsedLines || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0)
        binding.ivArrow.visibility = if (folds || binding.tvDescribe.isExpanded) View.VISIBLE else View.GONE
    }
}
