package data

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The daily update page: its weekday tabs and the comics updated on one weekday (a tab's weekNum).
 */
class SystemClock2 {

    suspend fun loadUpdates() = RetrofitClient.apiService.getUpdateTabs().apiData()

    suspend fun loadPage(week: Int) = RetrofitClient.apiService.getUpdateList(week).apiData()

    suspend fun fetchDetail(week: Int) = loadPage(week)

    suspend fun loadRecommend() = RetrofitClient.apiService.getLike().apiData()
}
