/*
 * Fetches the task list from the repository; the result may be null and is returned unchanged.
 */
package app.comic.taskcenter

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel

suspend fun loadTaskList(model: TaskCenterViewModel) =
    model.taskCenterRepository.getTaskList()
