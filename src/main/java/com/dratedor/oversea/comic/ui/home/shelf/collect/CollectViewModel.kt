package com.dratedor.oversea.comic.ui.home.shelf.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import collect.CollectClearHandler
import collect.CollectErrorHandler
import collect.CollectListHandler
import app.collect.fragment.LoadCollectPageSuspendLambda
import repository.CollectRepository

class CollectViewModel(
    private val repository: CollectRepository
) : RequestViewModel() {

    private val pageSize = 20

    private val mutableItems = MutableLiveData<RequestState<List<CollectItem>>>()
    val items: LiveData<RequestState<List<CollectItem>>> = mutableItems

    private val mutableRemoved = MutableLiveData<RequestState<String>>()
    val removed: LiveData<RequestState<String>> = mutableRemoved

    private val mutableError = MutableLiveData<RequestState<String>>()
    val error: LiveData<RequestState<String>> = mutableError

    private val mutableLoading = MutableLiveData<RequestState<Unit>>()
    val loading: LiveData<RequestState<Unit>> = mutableLoading

    private var page = 1

    fun reload() {
        page = 1
        launchRequest(
            load = LoadCollectPageSuspendLambda(this),
            success = CollectListHandler(this),
            onClear = CollectClearHandler(this),
            error = CollectErrorHandler(this),
        )
    }
}
