package tasks

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity

/** Posted after the wait-free chapter list is filled: scrolls the detail page to the chapter at [position] (the last one read). */
class ScrollRunnable(private val position: Int, private val kind: Int, private val activity: WaitFreeComicDetailActivity) : Runnable {
    override fun run() {
        val binding = activity.binding
        val child = binding.rvChapterList.layoutManager?.findViewByPosition(position) ?: return
        binding.scrollView.smoothScrollTo(0, binding.rvChapterList.top + child.top)
    }
}
