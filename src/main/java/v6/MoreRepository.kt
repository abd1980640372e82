package v6

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The "see more" list of one home section, page by page.
 */
class MoreRepository {

    suspend fun getSeeMoreChapterList(id: String, page: Int, limit: Int) =
        RetrofitClient.apiService.getMore(id, page, limit).apiData()
}
