package feedback

import com.dratedor.oversea.comic.ui.feedback.FeedbackViewModel

internal suspend fun FeedbackSubmitter(viewModel: FeedbackViewModel, message: String, email: String): Boolean {
    return viewModel.repository.submit(message, email)
}
