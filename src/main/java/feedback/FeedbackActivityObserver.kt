/*
 * Collects the view model's submitFlow with the collector that s2_2 builds from 1 and the
 * activity.
 */
package feedback

import androidx.compose.ui.platform.s2_2
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity

internal suspend fun FeedbackActivityObserver(activity: FeedbackActivity) {
    activity.viewModel.submitFlow.collect(s2_2(1, activity))
}
