/*
 * Reports a task item as done through apiService.taskComplete(item.id). A 200 response code posts
 * event 1063 carrying the item on the default EventBus. It also shows TaskNotifier, unless the
 * activity is a TaskCenterActivity.
 */
package app.prefs

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import app.base.BaseEvent
import app.ui.widget2.TaskNotifier
import org.greenrobot.eventbus.EventBus

suspend fun TaskCompleteCoroutine(
    item: Task.TaskType.TaskItem,
    activity: AppCompatActivity,
) {
    try {
        val response = RetrofitClient.apiService.taskComplete(item.id)
        if (response.code == 200) {
            EventBus.getDefault().post(BaseEvent(1063, item))
        }
        if (response.code == 200 && activity !is TaskCenterActivity) {
            TaskNotifier.show(activity, item, false)
        }
    } catch (error: Exception) {
        Log.e(
            "Permen_Comic",
            "TimeTaskUtil -> init: online task complete error, minute = " +
                item.taskTimes + ", error = " + error.message,
        )
    }
}
