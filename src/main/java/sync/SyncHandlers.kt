package sync

import app.prefs.TaskListFetcher
import app.prefs.TimeTaskUtil
import app.timer.CouponCountDownTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Ticks of the online-time sync timer: when the day has changed since the last init, the task list is fetched again (and the timers restarted for the new day). */
object SyncHandlers {
    val tick: (CouponCountDownTimer, Long) -> Unit = { _, _ ->
        val now = System.currentTimeMillis()
        if (!TimeTaskUtil.isSameDay(TimeTaskUtil.lastInitTime, now)) {
            TimeTaskUtil.lastInitTime = now
            GlobalScope.launch { TaskListFetcher.fetch() }
        }
    }
}
