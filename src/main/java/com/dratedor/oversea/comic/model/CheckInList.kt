/*
 * Holds a check-in summary with its per-day entries; every field defaults to zero or empty.
 */
package com.dratedor.oversea.comic.model

/**
 * 签到列表实体类
 */
data class CheckInList(
    val coiledDays : Int = 0,
    val todayStatus : Int = 0,
    val list : List<CheckInInfo> = emptyList()
) {
    /**
     * One entry of list, also built entirely from defaults.
     */
    data class CheckInInfo(
        val day : Int = 0,
        val title : String = "",
        val type : Int = 0,
        val icon : String = "",
        val gold : Int = 0,
        val isSign : Int = 0
    )
}
