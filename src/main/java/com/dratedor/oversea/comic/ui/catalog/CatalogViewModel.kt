/*
 * Holds the catalog screen's paging state and its catalog, status and error LiveData, and issues
 * page requests through launchRequest with coroutines that receive this view model and the filter
 * and paging arguments. Each stream is one MutableLiveData, reachable both as a @JvmField and as a
 * property, so a value posted through either name reaches the same observers.
 */
package com.dratedor.oversea.comic.ui.catalog

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.injection.CatalogDetailCollector
import app.injection.CatalogErrorCollector
import app.injection.CatalogPageFetchCoroutine
import app.injection.CatalogPageRefreshCoroutine
import app.injection.CatalogRetryCollector
import comic.remote.CatalogRepository
import javax.inject.Inject
import com.dratedor.oversea.comic.model.CatalogDetail

class CatalogViewModel @Inject constructor(val repository: CatalogRepository) : RequestViewModel() {

    @JvmField var page: Int = 1
    val pageSize: Int = 20

    @JvmField val mutableCatalogs = MutableLiveData<Any>()
    val catalogs: MutableLiveData<Any> = mutableCatalogs
    @JvmField val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = mutableStatus
    @JvmField val mutableError = MutableLiveData<Any>()
    val error: MutableLiveData<Any> = mutableError

    fun loadCatalog(filterCategoryId: Int, filterTagId: Int, pageNumber: Int, pageSize: Int) {

        // page is reset to 1 here whatever the pageNumber argument is, and the fetch receives that
        // argument. loadMore leaves page unchanged and passes no onComplete.
        page = 1

        launchRequest(
                { CatalogPageFetchCoroutine(this, filterCategoryId, filterTagId, pageNumber, pageSize) },
                CatalogDetailCollector(this, null) as suspend (CatalogDetail?) -> Unit,
                onComplete = CatalogErrorCollector(this, null) as suspend () -> Unit
        )
    }

    fun loadMore(filterCategoryId: Int, filterTagId: Int, pageNumber: Int, pageSize: Int) {
        launchRequest(
                { CatalogPageRefreshCoroutine(this, filterCategoryId, filterTagId, pageNumber, pageSize) },
                CatalogRetryCollector(this, null) as suspend (CatalogDetail?) -> Unit
        )
    }
}
