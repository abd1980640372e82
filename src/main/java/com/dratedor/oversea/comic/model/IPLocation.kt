/*
 * Holds one location record: a url plus nullable country, prov and city strings.
 */
package com.dratedor.oversea.comic.model

data class IPLocation(
    val url: String?,
    val country: String?,
    val prov: String?,
    val city: String?
)
