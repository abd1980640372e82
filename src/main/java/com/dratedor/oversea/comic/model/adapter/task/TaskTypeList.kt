/*
 * Wraps one Task.TaskType, which defaults to a freshly built instance.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.Task

data class TaskTypeList(
    val task: Task.TaskType = Task.TaskType()
)
