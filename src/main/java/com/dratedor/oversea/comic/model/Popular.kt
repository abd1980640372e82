/*
 * Groups Recommend banners with hot and recommended PopularType sections, and each list starts
 * empty.
 */
package com.dratedor.oversea.comic.model

data class Popular(
    var banner : MutableList<Recommend> = mutableListOf(),
    var hotList : MutableList<PopularType> = mutableListOf(),
    var recommendList : MutableList<PopularType> = mutableListOf(),
    )
