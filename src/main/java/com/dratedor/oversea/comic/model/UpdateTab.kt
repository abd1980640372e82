/*
 * One week tab; isToday is read from the JSON key isCurrentWeek.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class UpdateTab(
    val weekNum: Int,
    val label: String,
    @SerializedName("isCurrentWeek")
    val isToday: Boolean
)
