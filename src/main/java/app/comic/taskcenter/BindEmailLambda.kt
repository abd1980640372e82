package app.comic.taskcenter

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import kotlin.coroutines.Continuation

/** The request of TaskCenterCallback's bind (kind 5): binds [email] to the user (`task/bind-email`). */
class BindEmailLambda(private val vm: TaskCenterViewModel, private val email: String, completion: Continuation<Unit>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = vm.taskCenterRepository.bindEmail(email)
}

/** The e-mail is bound: [TaskCenterViewModel.refresh] is set, as RefreshFlagSetter does (TaskCenterCallback 1 then claims the task). */
class BindEmailErrorLambda(private val vm: TaskCenterViewModel, completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(answer: Any?) {
        vm.mutableRefresh.value = true
    }
}
