/*
 * Holds one recharge offer whose id, title, price and image are all strings.
 */
package com.dratedor.oversea.comic.model

data class FirstGoldRecharge(
    val id: String,
    val title: String,
    val price: String,
    val img :String
)
