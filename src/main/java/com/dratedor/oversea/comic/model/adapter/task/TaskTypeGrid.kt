/*
 * A grid block of Comic entries whose column count defaults to two and cannot be reassigned.
 */
package com.dratedor.oversea.comic.model.adapter.task

import com.dratedor.oversea.comic.model.Comic

data class TaskTypeGrid(var id: Int = 0, var title: String = "", val column: Int = 2, var list: List<Comic> = emptyList())
