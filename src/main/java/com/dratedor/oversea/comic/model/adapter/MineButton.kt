package com.dratedor.oversea.comic.model.adapter

/**
 * 按钮信息
 * @param title 按钮显示的标题
 * @param icon 按钮的图标
 * @param subTitle 描述小字
 * @param isSwitch 是否为开关按钮
 * @param isLast 是否为最后一项
 */
data class MineButton(val title: String, val icon: Int, val subTitle: String? = null, val isSwitch: Boolean = false, val isLast: Boolean = false)
