/*
 * Carries an invite code type as an Int, which defaults to 0.
 */
package com.dratedor.oversea.comic.model

data class InviteCode(
    val type: Int = 0
)
