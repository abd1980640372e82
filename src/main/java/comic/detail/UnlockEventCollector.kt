package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/** Collects the wait-free detail's unlock events ("result", "comicId", "chapterId"): a chapter unlocked opens the reader at it. */
class UnlockEventCollector(private val kind: Int, private val activity: WaitFreeComicDetailActivity) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val event = value as? Map<*, *> ?: return
        if (event["result"] == true) activity.openReader(event["comicId"].toString(), event["chapterId"].toString())
    }
}
