package com.dratedor.oversea.comic.model

/** A group of addresses in the backend's config ([Config.links], [Config.options]). */
data class ConfigUrls(
    val entry: ConfigUrl? = null
)

/** One address of a [ConfigUrls] group. */
data class ConfigUrl(
    val value: String? = null
)
