/*
 * Suspend callable that deletes the given history entries through the view model's repository.
 */
package app.history

import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

class DeleteHistoryListLambda(
    private val viewModel: HistoryViewModel,
    private val historyList: List<*>
) {
    suspend operator fun invoke() {
        viewModel.repository.deleteHistoryList(historyList)
    }
}
