/*
 * Sends true on the view model's submitEvents; the send may suspend the caller.
 */
package feedback

import com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel

internal suspend fun FeedbackStateSetter(viewModel: FeedbackViewModel) {
    viewModel.submitEvents.send(true)
}
