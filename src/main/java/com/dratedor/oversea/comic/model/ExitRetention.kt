package com.dratedor.oversea.comic.model

/**
 * 漫画/小说的退出留存弹窗
 */
data class ExitRetention(
        val id: Int,
        val thumb: String,
        val chapterId: Int,
)
