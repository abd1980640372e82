package com.dratedor.oversea.comic.ui.home.hot.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import comic.api.service.HttpClient
import app.home.PopularClearCollector
import app.home.PopularErrorCollector
import app.home.PopularHomeLoader
import app.home.PopularListCollector

class PopularViewModel(private val repository: HttpClient) : RequestViewModel() {

    private val mutableResult = MutableLiveData<RequestState<PopularResult>>()
    val result: LiveData<RequestState<PopularResult>> = mutableResult

    private val initialPage = 2

    fun loadPopular() {
        launchRequest(
            load = PopularHomeLoader(this),
            success = PopularListCollector(this),
            onClear = PopularClearCollector(this),
            error = PopularErrorCollector(this),
            showLoading = false,
        )
    }
}
