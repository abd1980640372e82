/*
 * Holds one product's price strings, titles, labels and optional coupon, plus the checked and
 * isMoreItem flags that start false.
 */
package com.dratedor.oversea.comic.model

/**
 * Every parameter has a default, so an instance can be built with no arguments; all fields but
 * icon and isRenewal are var and can change after creation.
 */
data class ProductDetail (
    var id:String = "",
    var price: String? = null,
    var originalPrice: String? = null,
    var equivalentPrice: String? = null,
    var title: String? = null,
    var send_coin: Int = 0,
    var type: Int = 0,
    var is_first: Int = 0,
    var center_info:String?=null,
    var sub_title_a:String?=null,
    var sub_title_b:String?=null,
    var sub_title_c:String?=null,
    var corner_mark:String="",
    var desc:String="",
    var strikethrough:String="",
    val icon: String = "",
    val isRenewal:Int =0,
    var checked: Boolean = false,
    var isMoreItem:Boolean=false,
    var coupon: Coupon? = null
)
