/*
 * Loads the wait-free comic list with one launchRequest call that wires a load action, a
 * completion handler, an error handler and an onComplete handler, each given this view model. The
 * page observes comics for the outcome.
 */
package com.dratedor.oversea.comic.ui.home.waitfree

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.AppRepository
import waitfree.LoadWaitFreeAction
import waitfree.WaitFreeCompleteHandler
import waitfree.WaitFreeErrorHandler
import waitfree.WaitFreeFinallyHandler

@HiltViewModel
class WaitFreeViewModel @Inject constructor(
    val repository: AppRepository
) : RequestViewModel() {

    val mutableComics = MutableLiveData<Any>()
    /**
     * comics is the same instance as mutableComics, so both names expose one value.
     */
    val comics = mutableComics

    fun loadComics() {
        launchRequest(
            LoadWaitFreeAction(this),
            WaitFreeCompleteHandler(this),
            onFailure = WaitFreeErrorHandler(this),
            onComplete = WaitFreeFinallyHandler(this)
        )
    }
}
