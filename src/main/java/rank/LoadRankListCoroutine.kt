package rank

import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.rank.RankingViewModel

// Loads the list of the rank type the screen was opened on, else of the first rank type; null when there are no rank types.
class LoadRankListCoroutine(private val viewModel: RankingViewModel) {
    suspend fun load(): List<Recommend>? {
        val types = viewModel.repository.fetchRankTypes()
        if (types.isNullOrEmpty()) return null
        types.firstOrNull { it.id == viewModel.typeId }?.let { return viewModel.repository.fetchRankList(it.id) }
        val typeId = types[0].id
        return viewModel.repository.fetchRankList(typeId)
    }
}
