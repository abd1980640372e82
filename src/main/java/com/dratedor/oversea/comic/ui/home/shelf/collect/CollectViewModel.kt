/*
 * Runs the shelf's liked-comics requests through launchRequest. reload and refresh fetch the first
 * page, loadMore fetches another, loadRecommend fills the empty shelf, and deleteCollects removes
 * comics. Each success or failure goes to a handler object built with this view model and is
 * called through onMain, so it runs on the main thread. page and pageSize are paging state,
 * reachable by loadCollectPage because it receives this view model.
 */
package com.dratedor.oversea.comic.ui.home.shelf.collect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.collect.fragment.AddCatalogToGlobalList
import app.collect.fragment.AddCatalogToOtherList
import app.collect.fragment.ShelfClearCollectState2
import app.collect.fragment.ShelfClearCollectState4
import app.collect.fragment.ShelfSetCollectedFalse2
import app.collect.fragment.ShelfSetCollectedTrue2
import app.collect.fragment.ShelfSetListState
import app.collect.fragment.deleteCollects
import app.collect.fragment.loadCollectPage
import app.collect.fragment.loadRecommend as loadRecommendList
import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.model.CatalogDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CollectRepository

class CollectViewModel(
    val repository: CollectRepository = CollectRepository()
) : RequestViewModel() {

    val pageSize = 20

    @JvmField val mutableItems = MutableLiveData<CatalogDetail?>()
    val items: LiveData<CatalogDetail?> = mutableItems

    @JvmField val mutableRemoved = MutableLiveData<CatalogDetail?>()
    val removed: LiveData<CatalogDetail?> = mutableRemoved

    @JvmField val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError

    @JvmField val mutableLoading = MutableLiveData<List<*>?>()
    val loading: LiveData<List<*>?> = mutableLoading

    @JvmField var page = 1

    fun reload() {
        // page is set to 1 before the request is launched, so it already reads 1 when
        // loadCollectPage runs with this view model.
        page = 1
        launchRequest(
            block = { loadCollectPage(this) },
            success = { onMain(AddCatalogToGlobalList(this, null), it) },
            onFailure = { onMain(ShelfClearCollectState2(this, null), it) },
        )
    }

    /** The first page again (pull to refresh, or a change made elsewhere). */
    fun refresh() = reload()

    /** The next page, added below the loaded ones. */
    fun loadMore() {
        // Unlike reload, this leaves page as it is, and successes go to a different handler from
        // reload's.
        launchRequest(
            block = { loadCollectPage(this) },
            success = { onMain(AddCatalogToOtherList(this, null), it) },
            onFailure = { onMain(ShelfClearCollectState4(this, null), it) },
        )
    }

    /** The liked comics shown while the shelf is empty. */
    fun loadRecommend() {
        launchRequest(
            block = { loadRecommendList(this) },
            success = { onMain(ShelfSetListState(this, null), it) },
        )
    }

    /** Removes the comics whose ids [ids] joins (comma-separated); [error] tells true on success. */
    fun deleteCollects(ids: String) {
        launchRequest(
            block = { deleteCollects(this, ids) },
            success = { onMain(ShelfSetCollectedTrue2(this, null), it) },
            onFailure = { onMain(ShelfSetCollectedFalse2(this, null), it) },
        )
    }

    /**
     * Each handler is cast to a one-argument suspend function at call time, so an object that does
     * not implement that type fails with ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun onMain(handler: Any, value: Any?) = withContext(Dispatchers.Main) {
        (handler as suspend (Any?) -> Unit)(value)
    }
}
