package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class CashierDeskItem(
    val type: String = "",
    val icon: String = "",
    val name: String = "",
    val detail: String = "",
    @SerializedName("is_first_screen_display")
    val isFirstScreenDisplay: Int = 0,
    @SerializedName("product_id") val productId: String = "",
    var isChecked: Boolean = false,
    /** The VIP package this pay channel sells, when the desk names one. */
    val productDetail: ProductDetail? = null
)
