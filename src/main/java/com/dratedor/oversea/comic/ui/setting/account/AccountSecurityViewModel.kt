/*
 * Runs account-security requests: each public call sends a repository request through
 * launchRequest and, on success, emits a one-shot event on eventFlow for the screen to collect.
 */
package com.dratedor.oversea.comic.ui.setting.account

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.base.RequestViewModel

import ol.AccountRepository
import javax.inject.Inject

class AccountSecurityViewModel @Inject constructor(val repository: AccountRepository): RequestViewModel() {


    private val mutableStatus = MutableLiveData<Any>()
    val status = mutableStatus

    /**
     * With default settings this flow keeps no replay, so an event emitted while nothing is
     * collecting is lost. Collectors must subscribe before a request finishes.
     */
    private val eventChannel = MutableSharedFlow<AccountSecurityEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    /** Deletes the account with [reason]; [eventFlow] then emits [AccountSecurityEvent.AccountDeleted]. */
    fun deleteAccount(reason: String) = launchRequest({ repository.deleteAccount(reason) }, { eventChannel.emit(AccountSecurityEvent.AccountDeleted) }, showToast = true)
    /** Loads the accounts bound to the user; [eventFlow] then emits [AccountSecurityEvent.BindInfoLoaded]. */
    fun loadBindInfo() = launchRequest({ repository.getBindInfo() }, { eventChannel.emit(AccountSecurityEvent.BindInfoLoaded(it)) })
}
