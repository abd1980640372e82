package com.dratedor.oversea.comic.model

data class SubscribeInfo(
    val isRenewal: Int = 0,
    val icon: String = ""
)
