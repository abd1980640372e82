/*
 * Holds a Billing repository and a submit channel whose events reach one collector each through
 * submitFlow.
 */
package com.dratedor.oversea.comic.ui.feedback

import app.base.RequestViewModel
import pay.Billing
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class FeedbackViewModel @Inject constructor(val repository: Billing) : RequestViewModel() {
    val submitEvents = Channel<Any?>()
    val submitFlow = submitEvents.receiveAsFlow()
}
