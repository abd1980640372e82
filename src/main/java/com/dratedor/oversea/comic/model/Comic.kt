/*
 * Describes one comic as a mutable data class whose fields all have defaults, so it can be built
 * with no arguments and filled in afterwards.
 */
package com.dratedor.oversea.comic.model

/**
 * The flag-like fields are Int and default to 0, while checked is the only Boolean and starts
 * false.
 */
data class Comic(
    var id: String = "",
    var title: String = "",
    var describe: String = "",
    var hThumb: String = "",
    var vThumb: String = "",
    var view: String = "",
    var author: String = "",
    var date: String = "",
    var collect: String = "",
    var isEnd: Int = 0,
    var ad: Int = 0,
    var nowChapter: String = "",//最新章节
    var firstChapterId: String = "",
    var categories: List<String> = emptyList(),
    var isFollow: Int = 0,
    var heat: Int = 0,
    var free: Int = 0,
    var isNew: Int = 0,
    var followTime: String = "",
    var checked: Boolean = false,//选中漫画
    var isWaitingAreaFree: Int = 0,
)
