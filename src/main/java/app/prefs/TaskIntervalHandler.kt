package app.prefs

import cache.CacheHelper
import common.DataSource
import config.AppConfigHolder
import app.base.BaseEvent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timer.CouponCountDownTimer

class TaskIntervalHandler(
    val key: String,
) : Lambda<Unit>(2), (CouponCountDownTimer, Long) -> Unit {
    override fun invoke(timer: CouponCountDownTimer, millisUntilFinished: Long) {
        TimeTaskUtil.todayOnlineMinutes++
        EventBus.getDefault().post(BaseEvent(1062, timer.count))
        CacheHelper.saveLong(TimeTaskUtil.todayOnlineMinutes, key)
        if (TimeTaskUtil.minuteNodes.contains(timer.count)) {
            val activity = ActivityStack.findTopActivity()
            if (activity != null) {
                val onlineTasks =
                    AppConfigHolder.taskInfo?.normalList?.list?.filter { task ->
                        task.taskType == 1
                    }
                onlineTasks?.forEach { task ->
                    if (task.taskTimes / 60 == TimeTaskUtil.todayOnlineMinutes.toInt()) {
                        DataSource.scopeOf(activity).launch { TaskCompleteCoroutine(task, activity) }
                    }
                }
            }
        }
    }
}
