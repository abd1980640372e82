package com.dratedor.oversea.comic.ui.home.hot.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.remote.DataRepository
import update.UpdateClearHandler
import update.UpdateErrorHandler
import update.UpdateListHandler
import update.UpdateLoadHandler

class UpdateViewModel(private val repository: DataRepository) : RequestViewModel() {

    private val mutableResult = MutableLiveData<RequestState<UpdateResult>>()
    val result: LiveData<RequestState<UpdateResult>> = mutableResult

    fun loadUpdates() {
        launchRequest(
            load = UpdateLoadHandler(this),
            success = UpdateListHandler(this),
            onClear = UpdateClearHandler(this),
            error = UpdateErrorHandler(this),
        )
    }
}
