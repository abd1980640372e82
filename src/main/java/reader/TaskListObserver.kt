package reader

import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder

/** Keeps the task list reloaded after the reader finished a task, so the next screens see the task done. */
class TaskListObserver(val activity: ReadActivity) : (Task?) -> Unit {
    override fun invoke(task: Task?) {
        if (task != null) AppConfigHolder.task = task
    }
}
