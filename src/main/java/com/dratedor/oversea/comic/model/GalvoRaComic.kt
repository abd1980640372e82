/*
 * Immutable comic record; as a data class it gets value equality, copy and toString.
 */
package com.dratedor.oversea.comic.model

data class GalvoRaComic(
    val id: Int,
    val thumb: String,
    val chapterId: Int,
    val name: String,
    val desc: String,
    val ranking: Int,
    val hot: Long,
) {
}
