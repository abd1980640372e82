package com.dratedor.oversea.comic.ui.catalog

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import app.injection.CatalogDetailCollector
import app.injection.CatalogErrorCollector
import app.injection.CatalogPageFetchCoroutine
import comic.remote.CatalogRepository

class CatalogViewModel(val repository: CatalogRepository) : RequestViewModel() {

    var page: Int = 1
    val pageSize: Int = 20

    val mutableCatalogs = MutableLiveData<Any>()
    val catalogs: MutableLiveData<Any> = mutableCatalogs
    val mutableStatus = MutableLiveData<Any>()
    val status: MutableLiveData<Any> = mutableStatus
    val mutableError = MutableLiveData<Any>()
    val error: MutableLiveData<Any> = mutableError

    fun loadCatalog(filterCategoryId: Int, filterTagId: Int, pageNumber: Int, pageSize: Int) {

        page = 1

        launchRequest(
                CatalogPageFetchCoroutine(this, filterCategoryId, filterTagId, pageNumber, pageSize, null),
                CatalogDetailCollector(this, null),
                onComplete = CatalogErrorCollector(this, null)
        )
    }
}
