/*
 * Suspend callable returning the repository's read history list for one comic id.
 */
package app.history

import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

class ReadHistoryListLambda(
    private val viewModel: HistoryViewModel,
    private val comicId: String
) {
    suspend operator fun invoke() = viewModel.repository.getReadHistoryList(comicId)
}
