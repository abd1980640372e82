/*
 * A plain mutable holder that pairs an id and a title with optional Recommend items.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend

class TypeVerticalCenter(
    var id: Int = 0,
    var title: String = "",
    var list: List<Recommend>? = null
)
