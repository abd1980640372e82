/*
 * Holds one page of comics with its page and limit; list defaults to null.
 */
package com.dratedor.oversea.comic.model

data class CatalogDetail(
    var page: Int = 0,
    var limit: Int = 0,
    val list: List<Comic>? = null
)
