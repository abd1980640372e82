/*
 * Holds an id, title and nullable Recommend list for one row.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend

data class TypeHorizontal(var id: Int = 0, var title: String = "", var list: List<Recommend>? = null)
