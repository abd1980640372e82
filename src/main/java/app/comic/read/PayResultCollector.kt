package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader's paid-order job: a paid order (PayViewModel.loadOrder answers on orderFlow) refreshes
 * the user (coins or VIP time changed) and opens the chapter the purchase was for again.
 */
class PayResultCollector(private val activity: ReadActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPayViewModel().orderFlow.collect {
            activity.getUserViewModel().loadUserInfo()
            (activity.pendingChapter ?: activity.currentChapter)?.let { chapter ->
                activity.getReadViewModel().getChapterDetail(chapter.work_id ?: return@let, chapter.chapter_id ?: return@let, false)
            }
        }
    }
}
