package app.comic.read

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.read.ReadActivity

class ReadRefreshListener(private val activity: ReadActivity) : dg.e_2, dg.d_2 {
    override fun d(refreshLayout: ag.d_2) {
        if (activity.continuousMode) {
            val chapter = activity.nextChapter
            if (chapter != null) {
                if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                    activity.readViewModel.loadNextChapter(chapter.work_id!!, chapter.chapter_id!!)
                }
                return
            }
        } else {
            val chapter = activity.pendingChapter
            if (chapter != null) {
                if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                    activity.readViewModel.loadChapter(chapter.work_id!!, chapter.chapter_id!!, false)
                }
                return
            }
        }
        // No chapter to load: stop the indicator
        activity.binding.refreshLayout.r()
    }

    override fun j(refreshLayout: SmartRefreshLayout) {
        val chapter = activity.previousChapter
        if (chapter != null) {
            if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                activity.readViewModel.loadPreviousChapter(chapter.work_id!!, chapter.chapter_id!!)
            }
        } else {
            activity.binding.refreshLayout.t()
        }
    }
}
