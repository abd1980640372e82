package com.dratedor.oversea.comic.ui.feedback

import app.base.RequestViewModel
import billing.Billing
import channel.ChannelFactory
import flow.ChannelFlowWrapper

class FeedbackViewModel(val repository: Billing) : RequestViewModel() {
    val submitEvents = ChannelFactory.newEventChannel()
    val submitFlow = ChannelFlowWrapper(submitEvents)
}
