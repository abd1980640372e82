package com.dratedor.oversea.comic.model

/**
 * 签到信息实体类
 */
data class CheckIn(
    val gold : Int = 0,
    val status : Int = 0,
    val title : String = "",
    val coiledDays : Int = 0,
    val isDouble : Int = 0
)
