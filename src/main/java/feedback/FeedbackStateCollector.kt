/*
 * Sends true on the view model's submitEvents; the send may suspend.
 */
package feedback

import com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel

internal suspend fun FeedbackStateCollector(viewModel: FeedbackViewModel) {
    viewModel.submitEvents.send(true)
}
