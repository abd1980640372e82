package app.remote

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * Main screen data: the popular feed (its banner and hot-list ids), the exit-retention offer for
 * comma-joined comic ids, the task list, the update tabs, the invitation-code binding, the genre and ranking
 * sections of the home list, and the gold packs.
 */
class DataRepository {

    suspend fun loadPopular(plat: Int) = RetrofitClient.apiService.getRecommend(plat).apiData()

    suspend fun fetchExitRetention(ids: String) = RetrofitClient.apiService.exitRetention(ids).apiData()

    suspend fun loadHomeData(ids: String) = fetchExitRetention(ids)

    suspend fun nextDayGold() = RetrofitClient.apiService.nextDayGold().apiData()

    suspend fun getTaskInfo() = RetrofitClient.apiService.getTaskList().apiData()

    suspend fun fetchUpdates() = RetrofitClient.apiService.getUpdateTabs().apiData()

    suspend fun fetch() = fetchUpdates()

    // Task centre (the same calls as the task-centre part of AppRepository, which mixes in library code)
    suspend fun checkIn() = RetrofitClient.apiService.checkIn().apiData()

    suspend fun getCheckInList() = RetrofitClient.apiService.getCheckInList().apiData()

    suspend fun getLike() = RetrofitClient.apiService.getLike().apiData()

    suspend fun getTaskList() = RetrofitClient.apiService.getTaskList().apiData()

    suspend fun getTaskReward(type: String, isDouble: String, taskId: String) = RetrofitClient.apiService.getTaskReward(type, isDouble, taskId).apiData()

    suspend fun completeTask(id: Int) = RetrofitClient.apiService.taskComplete(id).apiData()

    suspend fun bindEmail(email: String) = RetrofitClient.apiService.bindEmail(email).apiData()

    suspend fun checkInviteCode(code: String): Boolean = RetrofitClient.apiService.sendInviteCode(code).apiData()?.type == 1
    suspend fun bindInviteCode(code: String) = RetrofitClient.apiService.sendInviteCode(code).apiData()

    suspend fun fetchPopular(plat: Int) = loadPopular(plat)

    suspend fun fetchCatalogs() = RetrofitClient.apiService.getCatalog().apiData()

    suspend fun fetchRankTypes() = RetrofitClient.apiService.getRankType().apiData()

    suspend fun fetchRankList(typeId: Int) = RetrofitClient.apiService.getRankList(typeId).apiData()

    // The suspend functions of GetGoldContinuation, GetHaveIncomeContinuation and FetchValueCoroutine
    /** The gold packs of a pay type (payment/list). */
    suspend fun getGold(type: Int) = RetrofitClient.apiService.getPayList(type).apiData()

    /** Whether binding the invitation [code] earns the reader its reward (channel/bind-invitecode answers type 1). */
    suspend fun getHaveIncome(code: String) = checkInviteCode(code)

    /** The comics recommended for [key] (search-recommended). */
    suspend fun fetchValue(key: String) = RetrofitClient.apiService.searchRecommend(key).apiData()
}
