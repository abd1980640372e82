/*
 * One reading-history row, keyed by comic and user, holding the last chapter read and the time
 * that orders the history list.
 */
package com.dratedor.oversea.comic.model.database.entity

import androidx.room.Entity
import androidx.room.Ignore

/**
 * Composite key: the same comic can have one row per user.
 */
@Entity(tableName = "comic_history", primaryKeys = ["comicId","userid"])
data class ComicEntity(
    var comicId: Int,
    var comicName: String? = null,
    var comicCover: String? = null,
    var userid: String? = null,
    var chapterId: String? = null,//最后阅读的章节id
    var chapterName: String? = null,//最后阅读章节的名称
    var chapterPosition: Int? = null,//最后阅读的章节位置
    var chapterCount: Int? = null,//章节总数量
    var updateTime: Long? = null,
    @Ignore
    var checked: Boolean = false
)
