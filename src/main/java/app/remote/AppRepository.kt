/*
 * Wraps RetrofitClient.apiService for invite codes, email binding, check-in, recommendations,
 * tasks and search. Each suspend method passes its arguments unchanged and returns what apiData()
 * yields, so it must be called from a coroutine.
 */
package app.remote

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.InviteCode

class AppRepository {

    suspend fun checkInviteCode(code: String): Boolean {
        val response: InviteCode? = RetrofitClient.apiService.sendInviteCode(code).apiData()
        // A null reply, or any type other than 1, gives false; the safe call keeps a null reply
        // from throwing here.
        return response?.type == 1
    }

    suspend fun bindEmail(email: String) = RetrofitClient.apiService.bindEmail(email).apiData()

    suspend fun checkIn() = RetrofitClient.apiService.checkIn().apiData()

    suspend fun getCheckInList() = RetrofitClient.apiService.getCheckInList().apiData()

    suspend fun getLike() = RetrofitClient.apiService.getLike().apiData()

    suspend fun getRecommend(type: Int) = RetrofitClient.apiService.getRecommend(type).apiData()

    suspend fun getTaskList() = RetrofitClient.apiService.getTaskList().apiData()

    /**
     * The three strings pass through in the same order; no signing is done here.
     */
    suspend fun getTaskReward(activityId: String, signature: String, timestamp: String) = RetrofitClient.apiService.getTaskReward(activityId, signature, timestamp).apiData()

    suspend fun search(keyword: String, page: Int, size: Int) = RetrofitClient.apiService.search(keyword, page, size).apiData()

    suspend fun searchRecommend(type: String) = RetrofitClient.apiService.searchRecommend(type).apiData()

    suspend fun completeTask(id: Int) = RetrofitClient.apiService.taskComplete(id).apiData()

}
