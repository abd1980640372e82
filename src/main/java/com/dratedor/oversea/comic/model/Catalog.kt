/*
 * Mutable catalog entry whose check flag and background can change after construction.
 */
package com.dratedor.oversea.comic.model

data class Catalog(
    var id: Int = 0,
    var name: String = "",
    var check: Boolean = false,
    var background: Int = 0
)
