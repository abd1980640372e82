/*
 * Describes one comic chapter: ids, title, price, thumbnail and integer counters and flags.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Only isNew can change; Gson reads lastRead from the JSON key position.
 */
data class WaitFreeDetailChapter(
    val comicId: Int,
    val chapterId: Int,
    val title: String,
    val price: Int,
    val thumb: String,
    val status: Int = 1,
    val sum: Int = 0,
    val day: Int = 0,
    val isRead: Int = 0,
    val isBuy: Int = 0,
    var isNew: Int = 0,
    @SerializedName("position") val lastRead: Int = 0
)
