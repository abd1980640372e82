/*
 * Loads the update list through launchRequest, with LoadUpdateCoroutine as the request and handler
 * objects for the list, the flow block and failures. Each handler is cast to a suspend function
 * and called inside withContext(Dispatchers.Main), so whatever it does to mutableResult happens on
 * the main thread. result exposes that live data read-only.
 */
package com.dratedor.oversea.comic.ui.home.hot.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.remote.DataRepository
import update.UpdateClearHandler
import update.UpdateErrorHandler
import update.UpdateListHandler
import update.LoadUpdateCoroutine
import com.dratedor.oversea.comic.api.FlowException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateViewModel(val repository: DataRepository = DataRepository()) : RequestViewModel() {

    @JvmField
    val mutableResult = MutableLiveData<List<*>?>()
    val result: LiveData<List<*>?> = mutableResult

    fun loadUpdates() {
        launchRequest(
            block = LoadUpdateCoroutine(this)::invoke,
            success = { withContext(Dispatchers.Main) { (UpdateListHandler(this@UpdateViewModel, null) as suspend (Any?) -> Unit)(it) } },
            flowBlock = { withContext(Dispatchers.Main) { (UpdateClearHandler(this@UpdateViewModel, null) as suspend () -> Unit)() } },
            onFailure = { withContext(Dispatchers.Main) { (UpdateErrorHandler(this@UpdateViewModel, null) as suspend (FlowException) -> Unit)(it) } },
        )
    }
}
