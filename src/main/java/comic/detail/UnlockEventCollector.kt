package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import kotlinx.coroutines.flow.FlowCollector
import com.dratedor.oversea.comic.R
import toast.StringUtils

/**
 * Collects the wait-free detail's unlock events ("result", "comicId", "chapterId"): a chapter unlocked opens the reader
 * at it; a refused one (too little gold) is said as the reader says it.
 */
class UnlockEventCollector(private val kind: Int, private val activity: WaitFreeComicDetailActivity) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val event = value as? Map<*, *> ?: return
        if (event["result"] == true) activity.openReader(event["comicId"].toString(), event["chapterId"].toString())
        else StringUtils.showToast(activity.getString(R.string.app_comic_gold_not_enough))
    }
}
