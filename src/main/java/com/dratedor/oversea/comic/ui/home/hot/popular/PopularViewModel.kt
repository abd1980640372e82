/*
 * Loads the popular list through launchRequest. PopularHomeLoader is the request, and separate
 * collector objects, each given this view model, handle the list, the flow block and failures. No
 * toast is shown on failure, and result exposes mutableResult read-only.
 */
package com.dratedor.oversea.comic.ui.home.hot.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import com.dratedor.oversea.comic.api.FlowException
import app.remote.DataRepository
import app.home.PopularClearCollector
import app.home.PopularErrorCollector
import app.home.PopularHomeLoader
import app.home.PopularListCollector

class PopularViewModel(val repository: DataRepository = DataRepository()) : RequestViewModel() {

    @JvmField
    val mutableResult = MutableLiveData<MutableList<Any>?>()
    val result: LiveData<MutableList<Any>?> = mutableResult

    val initialPage = 2

    fun loadPopular() {
        launchRequest(
            block = PopularHomeLoader(this)::load,
            success = PopularListCollector(this, null) as suspend (MutableList<Any>) -> Unit,
            flowBlock = PopularClearCollector(this, null) as suspend () -> Unit,
            onFailure = PopularErrorCollector(this, null) as suspend (FlowException) -> Unit,
            showToast = false,
        )
    }
}
