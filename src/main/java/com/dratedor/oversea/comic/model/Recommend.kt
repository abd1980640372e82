/*
 * Mutable recommendation record whose fields are all nullable, and every parameter has a default,
 * so a no-argument constructor is available.
 */
package com.dratedor.oversea.comic.model

/**
 * Only dumpType and plat start non-null, at 2 and 0.
 */
data class Recommend(
    var bookId: Int? = null,
    var chapterId: Int? = null,
    var dumpType: Int? = 2,
    var h5Url: String? = null,

    var thumb: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var mark: String? = null,
    var categories: List<String>? = null,
    var ratio: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var plat: Int? = 0
)
