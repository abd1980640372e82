/*
 * Holds app configuration that Gson maps from JSON: ad status, feature switches as Int flags,
 * version, contact URL, IP location, invite codes and link sets.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists and absent keys keep their
 * defaults.
 */
data class Config(
    var adStatus: Int = 0,//广告配置
    var weekVip: Boolean = false,
    var version: Version? = null,
    var welfare: Int = 0, // 是否展示福利社区
    var taskCenterSwitch: Int = 0, // 是否展示任务中心
    var waitingAreaFree: Int = 0, // 等待区是否展示免费
    var coupon: Int = 0, // 是否展示礼金券入口
    @SerializedName("onlineCustomer")
    var contactUrl: String? = null,//咨询地址
    @SerializedName("ipRegular")
    var ip: IPLocation? = null,
    var inviteCodeList: List<String> = emptyList(),
    var links: ConfigUrls? = null, // 链接地址
    var options: ConfigUrls? = null, // 选项地址
)
