/*
 * Describes one titled section, with styleType defaulting to 2 and a Recommend list that may be
 * null.
 */
package com.dratedor.oversea.comic.model

data class PopularType(
    var id : Int = 0,
    var styleType : Int = 2,
    var title : String = "",
    var list : MutableList<Recommend>? = null
)
