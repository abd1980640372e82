/*
 * Loads the task list from the API and stores it in AppConfigHolder.currentTask. It then sets up
 * TimeTaskUtil from the tasks with taskType 1: their minute nodes, the first one's date and the
 * largest value. Any exception ends the setup, and only a log line records it.
 */
package app.prefs

import android.util.Log
import config.AppConfigHolder as AppData
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Task

object TaskListFetcher {

    suspend fun fetch() {
        try {
            val apiService = RetrofitClient.apiService
            val result = apiService.getTaskList()
            val taskData = result.apiData()
            AppData.currentTask = taskData
            // The largest taskTimes is divided by 60 with integer division. For example, 600 and
            // 1830 give 30. When there is no data or no type-1 task, the result is 0.
            val maxMinute = taskData?.normalList?.list
                ?.filter { it.taskType == 1 }
                ?.maxByOrNull { it.taskTimes }
                ?.taskTimes
                ?.div(60L)
                ?: 0L
            val todayDate = taskData?.normalList?.list
                ?.filter { it.taskType == 1 }
                ?.firstOrNull()
                ?.date
                ?: ""

            // Each type-1 task becomes one node, in list order and with duplicates kept. The nodes
            // are set before init starts the minute timer.
            val allMinutes = taskData?.normalList?.list
                ?.filter { it.taskType == 1 }
                ?.map { it.taskTimes / 60L }
                ?: emptyList()
            TimeTaskUtil.updateMinuteNodes(allMinutes)

            TimeTaskUtil.init(todayDate, maxMinute)
        } catch (e: Exception) {
            Log.e("Permen_Comic", "TimeTaskUtil -> initDayJudge: getTaskList error = ${e.message}")
        }
    }
}
