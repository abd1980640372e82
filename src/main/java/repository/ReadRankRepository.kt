package repository

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The hot leaderboard shown from the reader.
 */
class ReadRankRepository {

    suspend fun loadRank() = RetrofitClient.apiService.galvoRaList().apiData()

    suspend fun loadGalvoRa() = loadRank()
}
