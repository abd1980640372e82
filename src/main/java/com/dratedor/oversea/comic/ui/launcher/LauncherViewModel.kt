/*
 * Runs the launcher's config request through RequestViewModel.launchRequest and gives the screen
 * an event stream. loadLauncherData passes ConfigFetcher as the request, ConfigSaver to handle its
 * result and UserErrorHandler for failures. It also passes two further coroutines, whose use is
 * decided inside launchRequest.
 */
package com.dratedor.oversea.comic.ui.launcher

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.RequestViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import data.LauncherRepository
import launcher.ConfigFetcher
import launcher.ConfigSaver
import launcher.LauncherRetryCoroutine
import launcher.LoadLauncherDataCoroutine
import launcher.UserErrorHandler

@HiltViewModel
class LauncherViewModel @Inject constructor(
    val repository: LauncherRepository
) : RequestViewModel() {

    /**
     * Channel() is a rendezvous channel: each send suspends until a receiver takes it, and
     * receiveAsFlow gives every event to a single collector.
     */
    val eventChannel: Channel<Any?> = Channel()
    val eventFlow: Flow<Any?> = eventChannel.receiveAsFlow()

    fun loadLauncherData() {
        launchRequest(
            { ConfigFetcher(this).fetch() },
            { ConfigSaver(this).save(it) },
            LauncherRetryCoroutine(null) as suspend () -> Unit,
            LoadLauncherDataCoroutine(null) as suspend () -> Unit,
            onFailure = { UserErrorHandler(this).handle(it) }
        )
    }
}
