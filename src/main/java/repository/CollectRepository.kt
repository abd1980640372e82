package repository

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The shelf's collected comics: a page of them, removal of several at once (ids joined in one
 * String) and the liked comics shown when the shelf is empty.
 */
class CollectRepository {

    suspend fun loadPage(page: Int, limit: Int) = RetrofitClient.apiService.getMyComic(page, limit).apiData()

    suspend fun deleteCollects(ids: String) = RetrofitClient.apiService.batchUnFollow(ids).apiData()

    suspend fun loadRecommend() = RetrofitClient.apiService.getLike().apiData()
}
