package com.dratedor.oversea.comic.model.adapter

/**
 * VIP特权说明数据类
 */
data class VipBenefitDesc(val icon: Int, val title: String, val desc: String)
