package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * @Des 用户支付时提交的商品item
 */
data class PayItem(
    @SerializedName("productId")
    val sku :String,
    @SerializedName("money")
    val price :String,
    @SerializedName("orderSn")
    val orderId :String,
    val currency :String,   // 币种代码 3位
    val isRenewal:Int = 0,
)
