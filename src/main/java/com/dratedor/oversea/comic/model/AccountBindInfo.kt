/*
 * Pairs nullable Google and Facebook binding strings for one account.
 */
package com.dratedor.oversea.comic.model

data class AccountBindInfo(
    val google: String?,
    val facebook: String?
)
