/*
 * Claims the task with the given id through the repository's completeTask and returns that result.
 */
package app.comic.taskcenter

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel

suspend fun claimTaskLambda(model: TaskCenterViewModel, id: Int) =
    model.taskCenterRepository.completeTask(id)
