package app.comic.taskcenter

import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import kotlin.coroutines.Continuation

/** The task centre's daily check-in: the backend signs the user in for today and answers with the reward. */
class TaskCenterQueryBlock(private val vm: TaskCenterViewModel, completion: Continuation<Unit>?) : suspend () -> CheckIn? {
    override suspend fun invoke(): CheckIn? = vm.taskCenterRepository.checkIn()
}
