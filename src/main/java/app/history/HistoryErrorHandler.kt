package app.history

import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.ui.home.shelf.history.HistoryViewModel

/** A failed history read: the list shows as empty. */
class HistoryErrorHandler(private val viewModel: HistoryViewModel) {
    suspend operator fun invoke(e: FlowException) {
        viewModel.mutableHistory.value = null
    }
}
