package feedback

import com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel

internal suspend fun FeedbackSubmitter(viewModel: FeedbackViewModel, message: String, email: String): Boolean {
    // apiData() throws on any answer but success, so a return means the feedback was stored
    return viewModel.repository.submitFeedback(message, email).let { true }
}
