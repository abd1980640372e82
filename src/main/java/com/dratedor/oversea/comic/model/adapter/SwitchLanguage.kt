package com.dratedor.oversea.comic.model.adapter

/**
 * 语言切换选择数据类
 */
data class SwitchLanguage(val language: String, val shortName: String, val isLast:Boolean = false, var checked:Boolean = false)
