/*
 * Carries an upgrade notice: version, download link, package size and prompt texts.
 */
package com.dratedor.oversea.comic.model

/**
 * Every property has a default, so a no-argument constructor exists.
 */
data class Version(
    var type: Int = 0,
    var versionCode: Int = 0, /*版本号*/
    var versionName: String? = null, /*版本名称*/
    var url: String? = null, /*升级包下载链接*/
    var apkSize: Long = 0L, /*升级包大小*/
    var title: String? = null, /*升级标题*/
    var subtitle: String? = null,
    var content: String? = null, /*升级提示内容*/
)
