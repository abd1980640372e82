package app.comic.taskcenter

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import kotlin.coroutines.Continuation

/**
 * A task's reward was received: [TaskCenterViewModel.reward]'s flag is set, as RewardFlagSetter does (the task centre
 * then shows the reward popup, TaskCenterCallback 3, and reloads its tasks).
 */
class TaskCenterFlagOnR(private val vm: TaskCenterViewModel, completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(reward: Any?) {
        vm.mutableReward.value = true
    }
}
