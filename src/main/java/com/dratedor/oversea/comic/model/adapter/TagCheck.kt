package com.dratedor.oversea.comic.model.adapter

/**
 * 标签选择数据类
 */
data class TagCheck(val name: String, var check: Boolean = false)
