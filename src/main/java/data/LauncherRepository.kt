package data

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * Launcher config and the ranking lists (rank types, then the list of one type).
 */
class LauncherRepository {

    suspend fun fetchConfig() = RetrofitClient.apiService.getConfig().apiData()

    suspend fun loadLauncher(typeId: Int) = RetrofitClient.apiService.getRankList(typeId).apiData()

    suspend fun loadLauncherList() = RetrofitClient.apiService.getRankType().apiData()

    suspend fun fetchRankList(typeId: Int) = loadLauncher(typeId)

    suspend fun fetchRankTypes() = loadLauncherList()
}
