package com.dratedor.oversea.comic.model.adapter

/**
 * @param title 按钮显示的标题
 * @param subTitle 描述
 * @param isLast 是否为最后一项
 */
data class SettingButton(val title: String, var subTitle: String = "", val isLast: Boolean = false)
