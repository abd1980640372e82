/*
 * Describes a ranking category; Gson maps JSON keys typeId and titleImg onto id and image.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class RankType(
    @SerializedName("typeId") val id:Int,
    val title:String,
    var icon:String?="",
    @SerializedName("titleImg") var image:String?=""
)
