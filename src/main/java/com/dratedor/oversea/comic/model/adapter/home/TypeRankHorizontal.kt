/*
 * Gson model for a titled Recommend list with optional icon and image strings.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.google.gson.annotations.SerializedName
import com.dratedor.oversea.comic.model.Recommend

data class TypeRankHorizontal(
    @SerializedName("typeId")
    val id: Int,
    val title: String,
    var icon: String? = "",
    @SerializedName("titleImg")
    var image: String? = "",
    var list: List<Recommend>? = null
)
