/*
 * Holds one chapter image's url, size and chapter data; every field defaults to empty or zero.
 */
package com.dratedor.oversea.comic.model

data class ComicContent(
    var url: String = "",//图片url
    var width: Int = 0,
    var height: Int = 0,
    var id: String = "",//章节id
    var title: String = "",
    var position: Int = 0,
    var count: Int = 0,
    var type: Int = 0
)
