/*
 * Converts the view model's eventFlow through ViewUtils.toFlow and collects it into
 * UnlockEventCollector built with 2 and the activity. The call suspends for as long as collection
 * runs.
 */
package comic.detail

import comic.detail.UnlockEventCollector as s2_2
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import extensions.ViewUtils
import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine (private val activity: WaitFreeComicDetailActivity) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        ViewUtils.toFlow(activity.viewModel.eventFlow).collect(s2_2(2, activity))
    }
}
