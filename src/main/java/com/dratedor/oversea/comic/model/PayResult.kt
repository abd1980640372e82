/*
 * Describes a payment result. Gson SerializedName maps the JSON keys productType,
 * numberOfGoldCoins and vipExpirationTime onto type, gold and time.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class PayResult(

    @SerializedName("productType")
    var type :Int = 1,
    @SerializedName("numberOfGoldCoins")
    val gold :String = "",
    @SerializedName("vipExpirationTime")
    val time :String = "",
    val price:String = "0.0",
    val currency :String = "IDR",   // 币种代码 3位
)
