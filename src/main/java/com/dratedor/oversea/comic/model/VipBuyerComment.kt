/*
 * Holds one buyer comment: name, text, avatar and integer rating, defaulting to empty or zero.
 */
package com.dratedor.oversea.comic.model

data class VipBuyerComment(
    var name: String = "",
    var content: String = "",
    var avatar: String = "",
    var rating: Int = 0
)
