package com.dratedor.oversea.comic.ui.launcher

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.RequestViewModel
import nk.ChannelFlowWrapper
import nk.EventChannel
import data.LauncherRepository
import launcher.ConfigFetcher
import launcher.ConfigSaver
import launcher.LauncherRetryCoroutine
import launcher.LoadLauncherDataCoroutine
import launcher.UserErrorHandler
import launcher.UserSessionReset
import w5.ChannelFactory

@HiltViewModel
class LauncherViewModel @Inject constructor(
    val repository: LauncherRepository
) : RequestViewModel() {

    val eventChannel: EventChannel<Any> = ChannelFactory.create()
    val eventFlow: ChannelFlowWrapper<Any> = ChannelFlowWrapper(eventChannel)

    fun loadLauncherData() {
        launchRequest(
            ConfigFetcher(this, null),
            ConfigSaver(this, null),
            LauncherRetryCoroutine(null),
            LoadLauncherDataCoroutine(null),
            UserErrorHandler(this, null),
            UserSessionReset(this, null)
        )
    }
}
