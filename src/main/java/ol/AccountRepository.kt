package ol

import com.dratedor.oversea.comic.api.RetrofitClient

/** The account-security requests: which sign-in accounts are bound, and deleting the account. */
class AccountRepository {
    suspend fun getBindInfo() = RetrofitClient.apiService.getBindInfo().apiData()
    suspend fun deleteAccount(reason: String?) = RetrofitClient.apiService.deleteAccount(reason).apiData()
}
