package feedback

import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The feedback page's collector job: follows the submit results while the page lives. */
class FeedbackObserveTask(private val activity: FeedbackActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FeedbackActivityObserver(activity)
}
