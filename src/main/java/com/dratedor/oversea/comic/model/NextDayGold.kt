/*
 * Carries a gold amount as an Int, which defaults to 0.
 */
package com.dratedor.oversea.comic.model

data class NextDayGold(
    val gold : Int = 0
)
