/*
 * Carries a single refresh hint string, which is empty when none is given.
 */
package com.dratedor.oversea.comic.model.adapter.task

data class TaskTypeRefreshHint(
    val hint: String = ""
)
