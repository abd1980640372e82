/*
 * Holds one comic chapter record as Gson reads it from JSON, with most properties matched by their
 * own names and three renamed through SerializedName.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use, leaving any field missing from the JSON at its default.
 */
data class Chapter(

    var id: String? = null,
    var book_id: String? = null,
    var volume_id: Int = 0,
    var idx: Int = 0,
    var title: String? = null,
    var chapter_thumb: String? = null,
    @SerializedName("isvip")
    var isVip: Int = 0,
    var price: Int = 0,
    @SerializedName("addtime")
    var addTime: Long = 0L,
    @SerializedName("updatetime")
    var updateTime: Long = 0,
    var check_status:Int = 0,
    var is_buy: Int = 0,
    var view: Int = 0,
    var status: Int = 0,
    var chapter_status: Int = 0,
    var del_time: String? = null,

    var chapter_id:String? = null,
    var work_id:String? = null,
    var thumb:String? = null,
    var sum:Int = 0 ,
    var create_date:Long = 0L,
    var is_read : Int = 0,
    var is_new : Int = 0,
    var checked: Boolean = false,
    var created_at: String? = null,
    var attribute_group: AttributeGroup? = null,
    var tag: Boolean? = null
) {
    /**
     * Read from the attribute_group object; page_length stays 0 when that key is absent.
     */
    data class AttributeGroup(var page_length: Int = 0)
}
