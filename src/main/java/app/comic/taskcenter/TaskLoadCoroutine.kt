/*
 * Waits a fixed 1.5 seconds, then starts the task center check-in query unless the remote switch
 * turns it off.
 */
package app.comic.taskcenter

import config.AppConfigHolder
import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import kotlinx.coroutines.delay

internal suspend fun TaskCenterActivity.loadTasksDelayed() {
    delay(1500L)
    val vm = taskCenterViewModel
    // Only an explicit 0 turns the query off: with a null config the check is null == 0, which is
    // false, so the request still runs.
    val disableEntrance = AppConfigHolder.config?.taskCenterSwitch == 0
    if (!disableEntrance) {
        vm.launchRequest(
            block = TaskCenterQueryBlock(vm, null),
            success = CheckInResultCollector(vm, null) as suspend (CheckIn?) -> Unit
        )
    }
}
