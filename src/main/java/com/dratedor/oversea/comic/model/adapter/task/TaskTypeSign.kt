/*
 * Wraps one CheckInList, which defaults to a freshly constructed instance.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.CheckInList

data class TaskTypeSign(
    val checkInList: CheckInList = CheckInList()
)
