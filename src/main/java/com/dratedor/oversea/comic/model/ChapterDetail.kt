package com.dratedor.oversea.comic.model

/**
 * 漫画章节实体类
 */
data class ChapterDetail(
    var workTitle: String = "",
    var workThumb: String = "",

    var chapterId: String = "",
    var title: String = "",
    var status: Int = 0,
    var buyStatus: Int = 0,
    var content: List<ComicContent> = emptyList(),
    var commentSum: Int = 0,
    var isPrev: Int = 0,
    var prevChapterId: String = "",
    var isNext : Int = 0,
    var nextChapterId : String  = "",
    var vipComic : Int = 0
)
