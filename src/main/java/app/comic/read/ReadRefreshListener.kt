/*
 * Drives chapter paging for the reader's pull-to-refresh layout: pulling up loads a later chapter
 * and pulling down loads a previous one. A load starts only for a chapter that canReadChapter
 * allows and that has both a work id and a chapter id. When there is no chapter, the listener
 * stops the matching indicator itself.
 */
package app.comic.read

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dratedor.oversea.comic.ui.read.ReadActivity

class ReadRefreshListener(private val activity: ReadActivity) : OnLoadMoreListener, OnRefreshListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // On the first page, the next chapter comes from getNextChapter; otherwise pendingChapter
        // is fetched with getChapterDetail, passing false.
        if (activity.isFirstPage) {
            val chapter = activity.getNextChapter()
            if (chapter != null) {
                // The isNullOrEmpty checks on both ids are what make the !! below hold.
                if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                    activity.getReadViewModel().loadNextChapter(chapter.work_id!!, chapter.chapter_id!!)
                }
                return
            }
        } else {
            val chapter = activity.pendingChapter
            if (chapter != null) {
                if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                    activity.getReadViewModel().getChapterDetail(chapter.work_id!!, chapter.chapter_id!!, false)
                }
                return
            }
        }
        // No chapter to load: stop the indicator
        activity.binding.smartRefreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val chapter = activity.getPreviousChapter()
        if (chapter != null) {
            if (activity.canReadChapter(chapter) && !chapter.work_id.isNullOrEmpty() && !chapter.chapter_id.isNullOrEmpty()) {
                activity.getReadViewModel().loadPreviousChapter(chapter.work_id!!, chapter.chapter_id!!)
            }
        } else {
            activity.binding.smartRefreshLayout.finishRefresh()
        }
    }
}
