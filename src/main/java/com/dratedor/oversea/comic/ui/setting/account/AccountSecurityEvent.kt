package com.dratedor.oversea.comic.ui.setting.account

import com.dratedor.oversea.comic.model.AccountBindInfo

/** What the account-security screens react to once an AccountRepository request is answered. */
sealed interface AccountSecurityEvent {
    data class BindInfoLoaded(val info: AccountBindInfo?) : AccountSecurityEvent
    object AccountDeleted : AccountSecurityEvent
}
