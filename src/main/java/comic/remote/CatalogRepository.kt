package comic.remote

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The genre catalog and one page of a genre's comics filtered by category, status and hot.
 */
class CatalogRepository {

    suspend fun fetchCatalog() = RetrofitClient.apiService.getCatalog().apiData()

    suspend fun fetchCategoryDetail(id: Int, category: Int, status: Int, hot: Int, page: Int, limit: Int) =
        RetrofitClient.apiService.getCategoryDetail(id, category, status, hot, page, limit).apiData()

    suspend fun fetchPage(id: Int, category: Int, status: Int, hot: Int, page: Int, limit: Int) =
        fetchCategoryDetail(id, category, status, hot, page, limit)
}
