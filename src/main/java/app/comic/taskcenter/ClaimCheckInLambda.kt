/*
 * Completes the check-in with the given id through the repository and returns the call's result.
 */
package app.comic.taskcenter

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel

suspend fun claimCheckInLambda(model: TaskCenterViewModel, id: Int) =
    model.taskCenterRepository.completeTask(id)
