/*
 * Loads reading history and deletes chosen entries through the inherited launchRequest, publishing
 * each result into LiveData that the page observes. loadHistory puts the loaded list into
 * mutableHistory and sends failures to HistoryErrorHandler, while deleteHistoryList posts to
 * mutableDeleteResult once the delete lambda has run.
 */
package com.dratedor.oversea.comic.ui.home.shelf.history

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import pay.Billing
import dagger.hilt.android.lifecycle.HiltViewModel
import app.history.HistoryErrorHandler
import app.history.ReadHistoryListLambda
import app.history.DeleteHistoryListLambda
import com.dratedor.oversea.comic.model.Ad
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val repository: Billing = Billing()
) : RequestViewModel() {

    val mutableHistory = MutableLiveData<List<Any?>?>()
    /**
     * history is the same MutableLiveData instance as mutableHistory, so both names always show
     * the same value.
     */
    val history = mutableHistory

    val mutableHint = MutableLiveData<List<Ad>?>()
    val hint = mutableHint

    val mutableDeleteResult = MutableLiveData<Any>()
    val deleteResult = mutableDeleteResult

    val mutableLoading = MutableLiveData<List<Any?>?>()
    val loading = mutableLoading

    fun loadHistory(id: String) {
        launchRequest(
            ReadHistoryListLambda(this, id)::invoke,
            { mutableHistory.value = it },
            onFailure = HistoryErrorHandler(this)::invoke
        )
    }

    /** Deletes [list]'s entries; deleteResult tells the page to reload. */
    fun deleteHistoryList(list: List<*>) {
        // The block yields true after the delete lambda returns, so deleteResult always carries
        // true rather than anything the delete produced.
        launchRequest({ DeleteHistoryListLambda(this, list)(); true }, { mutableDeleteResult.value = it })
    }
}
