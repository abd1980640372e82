package repository

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The shelf's collected comics: a page of them, removal of several at once (ids joined in one
 * String) and the liked comics shown when the shelf is empty.
 */
class CollectRepository {

    suspend fun loadPage(page: Int, limit: Int) = cancelCollect(page, limit)

    suspend fun deleteCollects(ids: String) = triggerCollect(ids)

    suspend fun loadRecommend() = cancelAllCollect()

    // The three calls under the names their suspend frames resume them by (CancelCollectContinuation (Int, Int),
    // CancelAllCollectContinuation (), TriggerCollectContinuation (one object)); the frames' arguments are those of
    // the shelf's page (page, limit), liked-comics and removal calls, which go through them.
    suspend fun cancelCollect(page: Int, limit: Int) = RetrofitClient.apiService.getMyComic(page, limit).apiData()

    suspend fun cancelAllCollect() = RetrofitClient.apiService.getLike().apiData()

    /** Unfollows the comics whose ids [ids] joins (manga/batch-unfollow): the shelf's batch removal. */
    suspend fun triggerCollect(ids: Any?) = RetrofitClient.apiService.batchUnFollow(ids as String).apiData()
}
