/*
 * Carries a single rule hint string, which is empty when none is given.
 */
package com.dratedor.oversea.comic.model.adapter.task

data class TaskTypeRuleHint(
    val hint: String = ""
)
