package com.dratedor.oversea.comic.model

data class SubscribeInfo(
    val isRenewal: Int = 0,
    val icon: String = ""
) {
    /** A renewing subscription is running. */
    val hasActiveOrder: Boolean get() = isRenewal == 1
}
