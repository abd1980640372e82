/*
 * Runs on each timer tick. It counts one more online minute, posts event 1062 with timer.count and
 * saves the total under key. When the total is a minute node, it completes the matching online
 * tasks on the top activity.
 */
package app.prefs

import settings.SettingsStore as CacheHelper
import androidx.lifecycle.lifecycleScope
import config.AppConfigHolder
import app.base.BaseEvent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.timer.CouponCountDownTimer

class TaskIntervalHandler(
    val key: String,
) : Lambda<Unit>(2), (CouponCountDownTimer, Long) -> Unit {
    override fun invoke(timer: CouponCountDownTimer, millisUntilFinished: Long) {
        TimeTaskUtil.todayOnlineMinutes++
        EventBus.getDefault().post(BaseEvent(1062, timer.count))
        CacheHelper.put(TimeTaskUtil.todayOnlineMinutes, key)
        // Minute nodes gate the task scan, so most ticks stop after saving the count.
        if (TimeTaskUtil.minuteNodes.contains(TimeTaskUtil.todayOnlineMinutes)) {
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                val onlineTasks =
                    AppConfigHolder.currentTask?.normalList?.list?.filter { task ->
                        task.taskType == 1
                    }
                onlineTasks?.forEach { task ->
                    if (task.taskTimes / 60 == TimeTaskUtil.todayOnlineMinutes.toInt()) {
                        // Each launch is bound to the activity's lifecycleScope, so destroying the
                        // activity cancels the pending request.
                        activity.lifecycleScope.launch { TaskCompleteCoroutine(task, activity) }
                    }
                }
            }
        }
    }
}
