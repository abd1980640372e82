/*
 * Assembles the task center's row models in display order: sign-in row, refresh hint, normal
 * tasks, newbie tasks, a recommendation grid, then a rule hint. Each repository result that comes
 * back null leaves its row out, while both hints are always present. The grid reads from the view
 * model's pendingItems, so the list reflects whatever that shared cache held at the time of the
 * call.
 */
package app.comic.taskcenter

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeGrid
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRefreshHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRuleHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeSign
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import resource.ResourceUtils

suspend fun buildTaskList(model: TaskCenterViewModel): List<Any> {
    val result = mutableListOf<Any>()
    model.taskCenterRepository.getCheckInList()?.let { result.add(TaskTypeSign(it)) }
    result.add(TaskTypeRefreshHint())
    model.taskCenterRepository.getTaskList()?.apply {
        normalList?.let { result.add(TaskTypeList(it)) }
        newbieList?.let { result.add(TaskTypeList(it)) }
    }
    // The recommendations are fetched once and cached, at most four of them
    val gridSource = if (model.pendingItems.isNotEmpty()) {
        model.pendingItems
    } else {
        model.taskCenterRepository.getLike()?.let { like ->
            model.pendingItems.addAll(if (like.size > 4) like.subList(0, 4) else like)
            model.pendingItems
        }
    }
    // The grid row is dropped when getLike returns null or the cached list is empty.
    if (!gridSource.isNullOrEmpty()) {
        result.add(
            TaskTypeGrid(
                title = ResourceUtils.getString(R.string.app_comic_guess_you_like),
                list = gridSource
            )
        )
    }
    result.add(TaskTypeRuleHint())
    return result
}
