/*
 * Describes one coupon with its amount, remaining time, image and link.
 */
package com.dratedor.oversea.comic.model

/**
 * Strings default to empty, numbers to zero.
 */
data class Coupon(
    var id: Int = 0,
    var received: Int = 0,
    var title: String = "",
    var amount: Int = 0,
    var type: String = "",
    var url: String = "",
    var remainTime: Long = 0,
    var img: String = "",
    var float: String = "",
)
