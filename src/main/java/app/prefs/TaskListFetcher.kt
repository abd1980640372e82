package app.prefs

import android.util.Log
import appdata.AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Task

object TaskListFetcher {

    suspend fun fetch() {
        try {
            val apiService = RetrofitClient.getApiService()
            val result = apiService.getTaskList()
            val taskData = result.apiData<Task>()
            AppData.task = taskData
            val maxMinute = taskData?.getNormalList()?.getList()
                ?.filter { it.getTaskType() == 1 }
                ?.maxByOrNull { it.getTaskTimes() }
                ?.getTaskTimes()
                ?.div(60L)
                ?: 0L
            val todayDate = taskData?.getNormalList()?.getList()
                ?.filter { it.getTaskType() == 1 }
                ?.firstOrNull()
                ?.getDate()
                ?: ""

            val allMinutes = taskData?.getNormalList()?.getList()
                ?.filter { it.getTaskType() == 1 }
                ?.map { it.getTaskTimes() / 60L }
                ?: emptyList()
            TimeTaskUtil.updateMinuteNodes(allMinutes)

            TimeTaskUtil.init(todayDate, maxMinute)
        } catch (e: Exception) {
            Log.e("Permen_Comic", "TimeTaskUtil -> initDayJudge: getTaskList error = ${e.message}")
        }
    }
}
