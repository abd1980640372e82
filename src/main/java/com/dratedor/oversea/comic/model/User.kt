/*
 * Holds one user's account, session-token and feature-flag state as Gson reads it from JSON.
 * @SerializedName maps snake_case or lowercase keys onto the camelCase properties. Most flags are
 * Int codes rather than Boolean, so callers compare against the numbers noted beside each field.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson uses it, and any
 * key missing from the JSON keeps its empty-string or zero default. popupType, isSubscriberVip and
 * waitingAreaFree are val, so only construction, parsing or copy() can set them.
 */
data class User(
    var id: String = "",
    @SerializedName("username") var userName: String = "",
    var mobile: String = "",
    var status: Int = 0,//0.VIP,1.普通用户
    @SerializedName("isvip") var isVip: Int = 0,//是否开通vip
    @SerializedName("vipstime") var vipStartTime: String = "",
    @SerializedName("vipetime") var vipExpiredTime: String = "",
    var sex: Int = 1,//1.男,0.女
    @SerializedName("cover_img") var coverImg: String = "",
    @SerializedName("refresh_token") var refreshToken: String = "",
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("idnumber") var idNumber: String = "", //unique id
    var token: String = "",
    var thumb: String = "",
    @SerializedName("ispassword") var isPassword: Int = 0,//0.设置密码，1.未设置密码
    var type: Int = 0,//同一台设备是否注册
    var isNewUser: Int = 0,//1.新用户  0.老用户
    var sign: String = "",
    var score: Int = 0,//签到积分
    @SerializedName("auto_buy") var autoBuy: Int = 0,//自动购买
    var todaySign: Int = 0,//0.未签到，1已签到
    var watchAdUnlockChapterCount: Int = 0,//今日看广告已解锁的剧集数量
    var taskRewardNotReceived: Int = 0,//0.未领取过任务奖励，1.已领取过
    var isTourist: Int = 0,//是否为游客登录：0 不是游客，1游客
    var jointMember: String = "",//0.无社联会员，1.是LINE会员 ，2.是FB会员
    var privacyMode: Int = 0, //0关闭、1开启
    val popupType: Int = 0, // 0不弹出，1弹出
    // 是否是vip用户：0不是，1是
    val isSubscriberVip: Int = 0,
    // 等候区是否全部免费 0 否 1是 该开关全局一致（包括VIP）
    val waitingAreaFree: Int = 0
)
