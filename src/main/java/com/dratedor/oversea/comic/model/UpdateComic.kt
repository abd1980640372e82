/*
 * Holds one updated comic as decoded by Gson, mapping the JSON keys bookName, bookThumb, book_desc
 * and cid onto plainer property names.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class UpdateComic(
    val id: String = "",
    @SerializedName("bookName")
    val name: String = "",
    @SerializedName("bookThumb")
    val image: String = "",
    @SerializedName("book_desc")
    val description: String = "",
    @SerializedName("cid")
    val chapterId: Int = 0,
    val newChapter: Int = 0,
    val title: String = "",
    val shelfTime: String = "",
    val isNew: Int = 0,
    val rating: Int = 0,
)
