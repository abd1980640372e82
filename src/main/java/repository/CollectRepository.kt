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

    // The same three calls under the names their suspend frames resume them by (CancelCollectContinuation,
    // CancelAllCollectContinuation, TriggerCollectContinuation): a page (page, limit), the liked comics, the removal.
    suspend fun cancelCollect(page: Int, limit: Int) = loadPage(page, limit)

    suspend fun cancelAllCollect() = loadRecommend()

    suspend fun triggerCollect(ids: Any?) = deleteCollects(ids as String)
}
